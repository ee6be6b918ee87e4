/*
 * Base for HUD elements that show a group of compass items. It only holds the list reference as
 * given, which stays null until setCluster is called.
 */
package gov.fenvavo.digcompass.hud;

import gov.fenvavo.digcompass.core.CompassItem;
import gov.fenvavo.dighud.core.HudElement;

import java.util.List;

public abstract class ClusteredItemHudElement<CompassItemType extends CompassItem> implements HudElement {
    protected List<CompassItemType> cluster;

    public List<CompassItemType> getCluster() {
        return cluster;
    }

    public void setCluster(List<CompassItemType> cluster) {
        this.cluster = cluster;
    }
}
