// Stand-in for Minecraft's PlayerEntity. While clipping at ledges, a move over an edge is cut
// back in steps of 0.05 until the block under the player is no longer air.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    public final class_1661 field_7514 = new class_1661();
    private final GameProfile profile;

    public class_1657(class_1937 world, GameProfile profile) {
        super(world, profile.getName(), profile.getId());
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public boolean method_21825() {
        return method_5715();
    }

    @Override
    protected class_243 adjustMovementForSneaking(class_243 movement, class_1313 type) {
        // Only sneaking is checked; Minecraft also needs the player not flying and a self- or
        // player-caused move.
        if (!method_21825()) {
            return movement;
        }
        double dx = movement.field_1352;
        double dz = movement.field_1350;
        while (dx != 0 && overAir(dx, 0)) {
            dx = step(dx);
        }
        while (dz != 0 && overAir(0, dz)) {
            dz = step(dz);
        }
        while (dx != 0 && dz != 0 && overAir(dx, dz)) {
            dx = step(dx);
            dz = step(dz);
        }
        return new class_243(dx, movement.field_1351, dz);
    }

    private boolean overAir(double dx, double dz) {
        return field_6002.method_22347(new class_2338(pos.field_1352 + dx, pos.field_1351 - 0.5, pos.field_1350 + dz));
    }

    private static double step(double d) {
        if (d < 0.05 && d >= -0.05) {
            return 0;
        }
        return d > 0 ? d - 0.05 : d + 0.05;
    }
}
