// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class class_1661 {
    /**
     * Grows freely, unlike Minecraft's fixed 36-slot main list.
     */
    public final List<class_1799> field_7547 = new ArrayList<>();

    public int method_18861(class_1792 item) {
        return field_7547.stream().filter(stack -> stack.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }

    public boolean method_18862(Set<class_1792> items) {
        return field_7547.stream().anyMatch(stack -> items.contains(stack.method_7909()));
    }
}
