// Stand-in for Minecraft's World: a flat world, stone at y <= 63 and air above unless a block was
// set, block light 0 unless set, one biome everywhere.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, Integer> blockLight = new HashMap<>();
    private final class_269 scoreboard = new class_269();
    private final class_5455 registryManager = new class_5455();
    private final class_5269 properties = new class_5269();
    private final class_2791 chunk = new class_2791();
    private class_5321<class_1937> key;
    private class_1959 biome;

    public class_1937(String dimension) {
        this.key = new class_5321<>(new class_2960(dimension));
        setBiome("plains");
    }

    public void setBiome(String id) {
        class_2960 biomeId = new class_2960(id);
        class_1959 registered = class_2378.field_25115.method_10223(biomeId);
        biome = registered != null ? registered : class_2378.method_10230(class_2378.field_25115, biomeId, new class_1959());
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, block.method_9564());
    }

    public void setLight(class_2338 pos, int level) {
        blockLight.put(pos, level);
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return (pos.method_10264() <= 63 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        // The light type is ignored and no light spreads from block luminance, so only levels set
        // through setLight count, unlike Minecraft's light engine.
        return blockLight.getOrDefault(pos, 0);
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_269 method_8428() {
        return scoreboard;
    }

    public class_2791 method_22350(class_2338 pos) {
        // One shared chunk for every position, where Minecraft returns the chunk containing it.
        return chunk;
    }

    public class_1959 method_23753(class_2338 pos) {
        return biome;
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    public class_5269 method_8401() {
        return properties;
    }
}
