// Stand-in for Minecraft's HealthUpdateS2CPacket.
package net.minecraft;

public class class_2749 implements class_2596<class_634> {
    /**
     * Only health is carried, unlike Minecraft's packet, which also has food and saturation.
     */
    final float health;

    public class_2749(float health) {
        this.health = health;
    }

    @Override
    public void method_11054(class_634 handler) {
        handler.method_11122(this);
    }
}
