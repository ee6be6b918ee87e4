// Stand-in for Minecraft's StatusEffects, with the identifiers the client's effect command takes.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1294 {
    private class_1294() {
    }

    public static final Map<String, class_1291> BY_ID = new LinkedHashMap<>();

    /**
     * Only these ten effects exist here; Minecraft's StatusEffects defines many more.
     */
    public static final class_1291 field_5904 = register("speed");
    public static final class_1291 field_5909 = register("slowness");
    public static final class_1291 field_5917 = register("haste");
    public static final class_1291 field_5910 = register("strength");
    public static final class_1291 field_5924 = register("regeneration");
    public static final class_1291 field_5918 = register("fire_resistance");
    public static final class_1291 field_5923 = register("water_breathing");
    public static final class_1291 field_5925 = register("night_vision");
    public static final class_1291 field_5899 = register("poison");
    public static final class_1291 field_5920 = register("wither");

    private static class_1291 register(String id) {
        class_1291 effect = new class_1291("effect.minecraft." + id);
        BY_ID.put(id, effect);
        return effect;
    }
}
