// Stand-in for Minecraft's ClientPlayerEntity: the player's chat goes through the network
// handler; the server's health updates arrive through updateHealth.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public final class_634 field_3944;

    public class_746(class_1937 world, GameProfile profile, class_634 networkHandler) {
        super(world, profile);
        this.field_3944 = networkHandler;
    }

    public void method_3142(String message) {
        field_3944.method_2883(new class_2797(message));
    }

    public void updateHealth(float health) {
        method_6033(health);
    }

    public void tick() {
        method_5773();
        tickStatusEffects();
        method_5784(class_1313.field_6308, velocity);
    }
}
