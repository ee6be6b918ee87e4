// Stand-in for Minecraft's Registry: values by identifier, both ways.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    /**
     * These registries start empty in this stub, while Minecraft's hold the game's entries.
     */
    public static final class_2378<class_3414> field_11156 = new class_2378<>();
    public static final class_2378<class_1792> ITEMS = new class_2378<>();
    public static final class_2378<class_1959> field_25115 = new class_2378<>();
    public static final class_5321<class_2378<class_1959>> field_25114 = new class_5321<>(new class_2960("worldgen/biome"));

    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }
}
