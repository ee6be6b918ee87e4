// Stand-in for Minecraft's LivingEntity: health, status effects, equipment and item use.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {
    protected float health = 20.0F;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private int itemUseTimeLeft;
    private boolean fallFlying;

    public class_1309(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public boolean method_5709() {
        return true;
    }

    public boolean method_5805() {
        return health > 0;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        // Stored as given; Minecraft clamps health between 0 and the maximum health.
        this.health = health;
    }

    public float method_6063() {
        return 20.0F;
    }

    public float method_6067() {
        return 0;
    }

    public double method_26825(class_1320 attribute) {
        // The attribute is ignored, so every attribute reads as the maximum health, 20.
        return method_6063();
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public void method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
    }

    public void tickStatusEffects() {
        effects.values().removeIf(effect -> !effect.tick());
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public Iterable<class_1799> method_5877() {
        return List.of(method_5998(class_1268.field_5808), method_5998(class_1268.field_5810));
    }

    public class_1268 method_6058() {
        // Always the main hand, where Minecraft returns the hand actually in use.
        return class_1268.field_5808;
    }

    public int method_6048() {
        return itemUseTimeLeft;
    }

    public void setItemUseTimeLeft(int ticks) {
        this.itemUseTimeLeft = ticks;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public void setFallFlying(boolean fallFlying) {
        this.fallFlying = fallFlying;
    }
}
