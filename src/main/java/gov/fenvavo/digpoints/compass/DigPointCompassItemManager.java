/*
 * Sets up the clustered compass item manager for dig point items. It passes the compass, the value
 * 1, and a clusterer whose shared HUD element draws each group of points as a count.
 */
package gov.fenvavo.digpoints.compass;

import gov.fenvavo.digcompass.core.ClusteredCompassItemManager;
import gov.fenvavo.digcompass.core.Compass;
import gov.fenvavo.digcompass.core.CompassItemClusterer;
import gov.fenvavo.digpoints.hud.ClusteredDigPointHudElement;

public class DigPointCompassItemManager extends ClusteredCompassItemManager<DigPointCompassItem, ClusteredDigPointHudElement>
{
	public DigPointCompassItemManager(Compass compass)
	{
		super(compass, 1, new CompassItemClusterer<>(new ClusteredDigPointHudElement()));
	}
}
