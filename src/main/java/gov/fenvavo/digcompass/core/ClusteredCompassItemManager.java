/*
 * Renders compass items and, when the compass settings ask for clustering, groups items whose
 * footprints overlap into shared cluster markers. Each pass filters the items and hands them to
 * the clusterer. Lone items are drawn one by one; each cluster is then drawn with the clusterer's
 * single shared hud element at the cluster's mean yaw.
 */
package gov.fenvavo.digcompass.core;

import gov.fenvavo.digcompass.hud.ClusteredItemHudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.util.List;

import net.minecraft.class_241;

/**
 * Add support for clustering nearby compass items into a single hud element.
 * @param <CompassItemType>          Type of compass item to store
 * @param <ClusteredHudElementType>  Type of {@link ClusteredItemHudElement} that interfaces with
 *                                               the generic clustering algorithm from {@link
 *                                    CompassItemClusterer}
 */
public class ClusteredCompassItemManager <
        CompassItemType extends CompassItem,
        ClusteredHudElementType extends ClusteredItemHudElement<CompassItemType>>
        extends CompassItemManager<CompassItemType> {
    protected final CompassItemClusterer<CompassItemType, ClusteredHudElementType> clusterer;

    public ClusteredCompassItemManager(Compass compass, int renderLayer,
            CompassItemClusterer<CompassItemType, ClusteredHudElementType> clusterer) {
        super(compass, renderLayer);
        this.clusterer = clusterer;
    }

    @Override
    public void renderCompassItems(EventRenderIngameHud event, class_241 position,
            float elementOffsetX, float elementOffsetY) {
        // Checked on every pass, so toggling the setting takes effect on the next frame.
        if (compass.getSettings().getShouldCluster().get()) {
            List<List<CompassItemType>> clusteredItems =
                    clusterer.clusterCompassItems(getRenderableItems());
            // The clusterer always puts the lone items at index 0; removing that list leaves only
            // clusters, each holding two or more items already filtered by getRenderableItems.
            List<CompassItemType> unclusteredItems = clusteredItems.remove(0);
            for (CompassItemType compassItem : unclusteredItems) {
                compass.renderCompassItem(event, compassItem.getHudElement(),
                        compassItem.getYaw(), elementOffsetX, elementOffsetY);
            }
            for (List<CompassItemType> cluster : clusteredItems) {
                renderCluster(event, position, elementOffsetX, elementOffsetY, cluster);
            }
        } else {
            super.renderCompassItems(event, position, elementOffsetX, elementOffsetY);
        }
    }

    protected void renderCluster(EventRenderIngameHud event, class_241 position, float elementOffsetX,
            float elementOffsetY, List<CompassItemType> cluster) {
        // One hud element serves every cluster, so its cluster is set just before each draw. Its
        // yaw is the circular mean, so items at 170 and -170 sit near ±180, not at 0.
        clusterer.getClusteredHudElement().setCluster(cluster);
        compass.renderCompassItem(event,
                clusterer.getClusteredHudElement(),
                CompassItemClusterer.computeAverageYaw(cluster),
                elementOffsetX,
                elementOffsetY);
    }
}
