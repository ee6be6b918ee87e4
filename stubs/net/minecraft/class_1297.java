// Stand-in for Minecraft's Entity: position, previous position, rotation and velocity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public float field_6031;
    public float field_5965;
    public class_1937 field_6002;
    protected class_243 pos = new class_243(0, 0, 0);
    protected class_243 velocity = new class_243(0, 0, 0);
    protected UUID uuid;
    protected String name;
    protected boolean sneaking;

    public class_1297(class_1937 world, String name, UUID uuid) {
        this.field_6002 = world;
        this.name = name;
        this.uuid = uuid;
    }

    public void setPos(double x, double y, double z) {
        pos = new class_243(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    public void setVelocity(class_243 velocity) {
        this.velocity = velocity;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return new class_2338(pos);
    }

    public class_243 method_18798() {
        return velocity;
    }

    /**
     * Always 1.62, whatever the entity or pose; Minecraft's eye height depends on both.
     */
    public float method_5751() {
        return 1.62F;
    }

    public double method_23320() {
        return pos.field_1351 + method_5751();
    }

    /**
     * tickDelta is ignored and the current position is used, where Minecraft interpolates from the
     * previous tick's position.
     */
    public class_243 method_5836(float tickDelta) {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    public float method_5705(float tickDelta) {
        return field_6031;
    }

    public class_2350 method_5735() {
        return class_2350.fromYaw(field_6031);
    }

    public UUID method_5667() {
        return uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_5756(class_1657 player) {
        return false;
    }

    public class_2561 method_5476() {
        return new class_2585(name);
    }

    public void method_5773() {
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
    }

    /**
     * Moves the entity by the movement, as adjusted for sneaking.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        // The movement is added straight on, with none of the collision checks that Minecraft's
        // move makes.
        class_243 adjusted = adjustMovementForSneaking(movement, type);
        pos = new class_243(pos.field_1352 + adjusted.field_1352, pos.field_1351 + adjusted.field_1351, pos.field_1350 + adjusted.field_1350);
    }

    protected class_243 adjustMovementForSneaking(class_243 movement, class_1313 type) {
        return movement;
    }
}
