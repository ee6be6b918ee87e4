// Stand-in for Minecraft's PlayerRespawnS2CPacket.
package net.minecraft;

public class class_2724 implements class_2596<class_634> {
    /**
     * Holds only the dimension key, unlike Minecraft's packet, which carries more.
     */
    private final class_5321<class_1937> dimension;

    public class_2724(class_5321<class_1937> dimension) {
        this.dimension = dimension;
    }

    public class_5321<class_1937> method_11779() {
        return dimension;
    }

    @Override
    public void method_11054(class_634 handler) {
        handler.method_11117(this);
    }
}
