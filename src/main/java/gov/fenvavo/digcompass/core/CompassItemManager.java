/*
 * Holds one group of compass items and draws them through the owning Compass, which decides
 * visibility and x placement. Managers compare by render layer, which the compass uses to order
 * drawing. Subclasses such as the clustered manager override renderCompassItems and use
 * getRenderableItems.
 */
package gov.fenvavo.digcompass.core;

import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import net.minecraft.class_241;

import org.jetbrains.annotations.NotNull;

/**
 * Manage a list of {@link CompassItem}s so they can be rendered at correct angles within {@link
 * Compass}.
 * @param <CompassItemType>     Type of compass item to store
 */
public class CompassItemManager<CompassItemType extends CompassItem>
        implements Comparable<CompassItemManager<?>> {
    protected final Compass compass;
    protected final int renderLayer;
    protected final List<CompassItemType> compassItems;

    public CompassItemManager(Compass compass, int renderLayer) {
        this.compass = compass;
        this.renderLayer = renderLayer;
        // Copy-on-write list: each render iterates a snapshot, so items can be added or removed
        // meanwhile without ConcurrentModificationException, at the cost of a full copy on every
        // change.
        this.compassItems = new CopyOnWriteArrayList<>();
    }

    public void renderCompassItems(EventRenderIngameHud event, class_241 position,
            float elementOffsetX, float elementOffsetY) {
        for (CompassItem compassItem : compassItems) {
            if (compass.shouldRenderCompassItem(compassItem)) {
                compass.renderCompassItem(
                        event,
                        compassItem.getHudElement(),
                        compassItem.getYaw(),
                        elementOffsetX,
                        elementOffsetY);
            }
        }
    }

    /**
     * Ascending by layer, so a lower layer sorts and draws first; equal layers compare as 0 and
     * keep their relative order under Collections.sort.
     */
    @Override
    public int compareTo(@NotNull CompassItemManager<?> o) {
        return Integer.compare(renderLayer, o.renderLayer);
    }

    /**
     * Returns a new list holding only the items that pass shouldRenderCompassItem at this moment.
     */
    public List<CompassItemType> getRenderableItems() {
        return compassItems.stream()
                .filter(compass::shouldRenderCompassItem)
                .collect(Collectors.toList());
    }

    public void addCompassItem(CompassItemType compassItem) {
        compassItems.add(compassItem);
    }

    public void removeCompassItem(CompassItemType compassItem) {
        compassItems.remove(compassItem);
    }

    public void clearCompassItems() {
        compassItems.clear();
    }

    /**
     * Returns the live list, so changes made through it affect what is rendered.
     */
    public List<CompassItemType> getCompassItems() {
        return compassItems;
    }

    public int getRenderLayer() {
        return renderLayer;
    }
}
