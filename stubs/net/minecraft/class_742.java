// Stand-in for Minecraft's AbstractClientPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
    public class_742(class_1937 world, GameProfile profile) {
        super(world, profile);
    }

    public class_2960 method_3117() {
        // Built from the name; Minecraft's comes from the player-list entry.
        return new class_2960("skins/" + method_7334().getName().toLowerCase());
    }
}
