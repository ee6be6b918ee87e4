// Stand-in for Minecraft's GameJoinS2CPacket.
package net.minecraft;

public class class_2678 implements class_2596<class_634> {
    private final class_5321<class_1937> dimension;
    final class_1934 gameMode;

    /**
     * Holds only dimension and game mode, unlike Minecraft's packet, which carries more.
     */
    public class_2678(class_5321<class_1937> dimension, class_1934 gameMode) {
        this.dimension = dimension;
        this.gameMode = gameMode;
    }

    public class_5321<class_1937> method_29176() {
        return dimension;
    }

    @Override
    public void method_11054(class_634 handler) {
        handler.onGameJoin(this);
    }
}
