// Stand-in for Minecraft's IntegratedServer: the singleplayer world's name and seed.
package net.minecraft;

public class class_1132 {
    private final class_5219 saveProperties;
    public final long seed;

    public class_1132(String levelName, long seed) {
        this.saveProperties = new class_5219(levelName);
        this.seed = seed;
    }

    public class_5219 method_27728() {
        return saveProperties;
    }
}
