// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private final int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_7986() {
        return item.maxDamage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public class_1799 setDamage(int damage) {
        // Stored as given; Minecraft never stores less than 0.
        this.damage = damage;
        return this;
    }

    public int method_7936() {
        return item.maxDamage;
    }
}
