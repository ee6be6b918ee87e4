/*
 * Groups compass items whose yaw spans overlap into clusters, including overlaps across the ±180
 * wrap. It also supplies the mean yaw and one shared hud element for drawing a cluster.
 * clusterCompassItems walks the list once and grows a cluster around each item not yet taken; the
 * result holds the lone items at index 0, followed by the clusters.
 */
package gov.fenvavo.digcompass.core;

import gov.fenvavo.digcompass.hud.ClusteredItemHudElement;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompassItemClusterer <
        CompassItemType extends CompassItem,
        ClusteredHudElementType extends ClusteredItemHudElement<CompassItemType>> {
    private ClusteredHudElementType clusteredHudElement;

    public CompassItemClusterer(ClusteredHudElementType clusteredHudElement) {
        this.clusteredHudElement = clusteredHudElement;
    }

    /**
     * Circular mean: it sums unit vectors and takes atan2, so 350 and 10 average to 0 instead of
     * 180, and the result lies in -180..180. An empty list gives atan2(0, 0), which is 0.
     */
    public static float computeAverageYaw(List<? extends CompassItem> cluster) {
        return (float) Math.toDegrees(Math.atan2(
                cluster.stream().mapToDouble(item -> Math.sin(Math.toRadians(item.getYaw()))).sum(),
                cluster.stream().mapToDouble(item -> Math.cos(Math.toRadians(item.getYaw()))).sum()));
    }

    /**
     * Example with width 10: A at 0, B at 5 and C at 100 give [[C], [B, A]]. B joins A's cluster,
     * A is appended last, and C overlaps nothing.
     */
    public List<List<CompassItemType>> clusterCompassItems(
            List<CompassItemType> renderableCompassItems) {
        List<List<CompassItemType>> clusteredItems = new ArrayList<>();
        List<CompassItemType> unclusteredItems = new ArrayList<>();
        Set<Integer> clusteredIndices = new HashSet<>();
        for (int i = 0; i < renderableCompassItems.size(); i++) {
            CompassItemType compassItem = renderableCompassItems.get(i);
            // Items already taken into an earlier cluster are skipped as seeds, so each item ends
            // up in exactly one output list.
            if (!clusteredIndices.contains(i)) {
                List<CompassItemType> cluster = new ArrayList<>();
                // Only later items are tested, so each pair is considered at most once, from the
                // earlier item's side.
                for (int j = i + 1; j < renderableCompassItems.size(); j++) {
                    CompassItemType otherItem = renderableCompassItems.get(j);
                    if (!clusteredIndices.contains(j)
                            && doesClusterOrCompassItemIntersectOtherItem(cluster, compassItem,
                                otherItem)) {
                        clusteredIndices.add(j);
                        cluster.add(otherItem);
                    }
                }
                if (cluster.isEmpty()) {
                    unclusteredItems.add(compassItem);
                } else {
                    // The seed is added only after the scan, so it is not a member of the cluster
                    // while the inner loop runs.
                    cluster.add(compassItem);
                    clusteredItems.add(cluster);
                }
            }
        }
        // Lone items always go first; callers remove index 0 to separate them from the clusters.
        clusteredItems.add(0, unclusteredItems);
        return clusteredItems;
    }

    private boolean doesClusterOrCompassItemIntersectOtherItem(List<CompassItemType> cluster,
            CompassItemType compassItem, CompassItemType otherItem) {
        // While the cluster holds zero or one member, only the seed is tested; from two members
        // on, only the members are tested and the seed is not.
        if (cluster.size() > 1) {
            return doesClusterIntersectCompassItem(cluster, otherItem);
        } else {
            return doCompassItemsIntersect(compassItem, otherItem);
        }
    }

    private boolean doesClusterIntersectCompassItem(List<CompassItemType> cluster,
            CompassItemType otherItem) {
        for (CompassItemType compassItem : cluster) {
            if (doCompassItemsIntersect(compassItem, otherItem)) {
                return true;
            }
        }
        return false;
    }

    private boolean doCompassItemsIntersect(CompassItemType compassItem,
            CompassItemType otherItem) {
        Dimension itemSize = compassItem.getHudElement().getSize();
        Dimension otherItemSize = otherItem.getHudElement().getSize();
        return doCompassItemsIntersect(compassItem.getYaw(), itemSize.width,
                otherItem.getYaw(), otherItemSize.width);
    }

    private boolean doCompassItemsIntersect(float compassItemYaw, float compassItemWidth,
            float otherItemYaw, float otherItemWidth) {
        // Since a compass item can intersect the "endpoints" of a compass, subtract 360 from the
        // yaw if it's positive, or add 360 otherwise. This simulates those items intersecting
        // and then pops them back out properly.
        float compassItemOffset = compassItemYaw > 0 ? -360 : 360;
        float otherItemOffset = otherItemYaw > 0 ? -360 : 360;
        float halfItemWidth = compassItemWidth * 0.5f;
        float halfOtherItemWidth = otherItemWidth * 0.5f;
        // The four checks cover each span both as given and shifted by one turn. For example, yaws
        // 178 and -178 with width 10 give [173, 183] and [-183, -173], which miss; shifted by
        // -360, the first becomes [-187, -177], which overlaps.
        return doesIntersect(
                compassItemYaw - halfItemWidth, compassItemYaw + halfItemWidth,
                otherItemYaw - halfOtherItemWidth, otherItemYaw + halfOtherItemWidth)
                || doesIntersect(
                compassItemOffset + compassItemYaw - halfItemWidth,
                compassItemOffset + compassItemYaw + halfItemWidth,
                otherItemYaw - halfOtherItemWidth, otherItemYaw + halfOtherItemWidth)
                || doesIntersect(
                compassItemOffset + compassItemYaw - halfItemWidth,
                compassItemOffset + compassItemYaw + halfItemWidth,
                otherItemOffset + otherItemYaw - halfOtherItemWidth,
                otherItemOffset + otherItemYaw + halfOtherItemWidth)
                || doesIntersect(
                compassItemYaw - halfItemWidth, compassItemYaw + halfItemWidth,
                otherItemOffset + otherItemYaw - halfOtherItemWidth,
                otherItemOffset + otherItemYaw + halfOtherItemWidth);
    }

    private boolean doesIntersect(float compassItemX0, float compassItemX1,
            float otherItemX0, float otherItemX1) {
        // Closed intervals: spans that only touch at an edge count as overlapping.
        return compassItemX0 <= otherItemX1 && compassItemX1 >= otherItemX0;
    }

    public ClusteredHudElementType getClusteredHudElement() {
        return clusteredHudElement;
    }
}
