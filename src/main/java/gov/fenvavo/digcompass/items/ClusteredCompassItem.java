/*
 * Adapts a ClusteredItemHudElement into a CompassItem. The element owns the cluster list, and this
 * wrapper reads it on every call instead of keeping a copy. Its yaw is the CompassItemClusterer
 * average over that list, so a list set through setCluster moves the item on the next getYaw call.
 */
package gov.fenvavo.digcompass.items;

import gov.fenvavo.digcompass.core.CompassItem;
import gov.fenvavo.digcompass.core.CompassItemClusterer;
import gov.fenvavo.digcompass.hud.ClusteredItemHudElement;
import gov.fenvavo.dighud.core.HudElement;

import java.util.List;
import java.util.function.Supplier;

public class ClusteredCompassItem<CompassItemType extends CompassItem> implements CompassItem {

    private final ClusteredItemHudElement<CompassItemType> clusteredItemHudElement;

    public ClusteredCompassItem(ClusteredItemHudElement<CompassItemType> clusteredItemHudElement) {
        this.clusteredItemHudElement = clusteredItemHudElement;
    }

    @Override
    public float getYaw() {
        return CompassItemClusterer.computeAverageYaw(clusteredItemHudElement.getCluster());
    }

    @Override
    public HudElement getHudElement() {
        return clusteredItemHudElement;
    }

    @Override
    public boolean shouldRender(Supplier<Double> minRenderDistance, Supplier<Double> maxRenderDistance) {
        return clusteredItemHudElement.getCluster() != null && !clusteredItemHudElement.getCluster().isEmpty() && clusteredItemHudElement.shouldRender();
    }

    public List<CompassItemType> getCluster() {
        return clusteredItemHudElement.getCluster();
    }

    public void setCluster(List<CompassItemType> cluster) {
        clusteredItemHudElement.setCluster(cluster);
    }
}
