package gov.fenvavo.digmod.utils;

import gov.fenvavo.digmod.core.DigModContext;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_1792;

/**
 * Fires one callback when the tracked items first appear in the inventory, and another when their
 * total count later rises.
 */
public class ItemCountTracker implements DigModContext {
    private final Supplier<Set<class_1792>> items;
    private boolean hadItems;
    private int prevItemsCount = 0;
    private Runnable onPickupItems;
    private Runnable onItemCountIncreased;

    public ItemCountTracker(Supplier<Set<class_1792>> items) {
        this.items = items;
    }

    protected void onPickupItems() {
        if(onPickupItems != null) {
            onPickupItems.run();
        }
    }

    protected void onItemCountIncreased() {
        if(onItemCountIncreased != null) {
            onItemCountIncreased.run();
        }
    }

    /**
     * Sequence 0, 3, 5, 2, 4 fires pickup at 3 and increase at 5 and 4. A drop only lowers the
     * baseline. When all items go, prevItemsCount is kept, but the next appearance fires pickup
     * instead of increase.
     */
    public void update() {
        if(hasAnyItems()) {
            final var itemCount = getItemCount();
            if(!hadItems) {
                onPickupItems();
            } else if(itemCount > prevItemsCount) {
                onItemCountIncreased();
            }

            hadItems = true;
            prevItemsCount = itemCount;
        } else {
            hadItems = false;
        }
    }

    public int getItemCount() {
        if (mc.field_1724 == null) {
            return 0;
        }

        // The supplier is called on every check. The result is the sum of the counts for each item
        // in the set.
        return items.get()
            .stream()
            .mapToInt(item -> mc.field_1724.field_7514.method_18861(item))
            .sum();
    }

    public boolean hasAnyItems() {
        return mc.field_1724 != null && mc.field_1724.field_7514.method_18862(items.get());
    }

    public void setOnPickupItems(Runnable onPickupItems) {
        this.onPickupItems = onPickupItems;
    }

    public void setOnItemCountIncreased(Runnable onItemCountIncreased) {
        this.onItemCountIncreased = onItemCountIncreased;
    }
}
