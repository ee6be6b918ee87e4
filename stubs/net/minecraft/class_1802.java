// Stand-in for Minecraft's Items, registered under the identifiers the client's commands take.
package net.minecraft;

public final class class_1802 {
    private class_1802() {
    }

    public static final class_1792 field_8162 = register("air", new class_1792());
    public static final class_1792 field_8810 = register("torch", new class_1747());
    public static final class_1792 field_8801 = register("glowstone", new class_1747());
    public static final class_1792 field_8693 = register("jack_o_lantern", new class_1747());
    public static final class_1792 field_16539 = register("lantern", new class_1747());
    public static final class_1792 field_8305 = register("sea_lantern", new class_1747());
    public static final class_1792 field_8477 = register("diamond", new class_1792());
    public static final class_1792 field_8603 = register("diamond_ore", new class_1747());
    public static final class_1792 field_8787 = register("diamond_block", new class_1747());
    public static final class_1792 field_8102 = register("bow", new class_1753().damageable(384));
    public static final class_1792 field_8547 = register("trident", new class_1792().damageable(250));
    public static final class_1792 field_8543 = register("snowball", new class_1823());
    /**
     * A plain item here; Minecraft's egg is an EggItem.
     */
    public static final class_1792 field_8803 = register("egg", new class_1792());
    public static final class_1792 field_8436 = register("splash_potion", new class_1828());
    public static final class_1792 field_8634 = register("ender_pearl", new class_1776());
    public static final class_1792 field_8805 = register("diamond_helmet", new class_1792().damageable(363));
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1792().damageable(528));
    public static final class_1792 field_8348 = register("diamond_leggings", new class_1792().damageable(495));
    public static final class_1792 field_8285 = register("diamond_boots", new class_1792().damageable(429));
    public static final class_1792 field_8833 = register("elytra", new class_1792().damageable(432));
    public static final class_1792 field_20391 = register("stone", new class_1747());

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_2378.ITEMS, new class_2960(id), item);
    }

    /**
     * The item under the identifier; an unknown one becomes a plain item of that name.
     */
    public static class_1792 byId(String id) {
        class_1792 item = class_2378.ITEMS.method_10223(new class_2960(id));
        return item != null ? item : register(id, new class_1792());
    }
}
