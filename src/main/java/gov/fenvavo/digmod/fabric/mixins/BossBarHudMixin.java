/*
 * Mixes into class_337 so it can be used as a DigBossBarHud, exposing its map of bars keyed by
 * UUID and an estimate of how tall the stacked bars are.
 */
package gov.fenvavo.digmod.fabric.mixins;

import gov.fenvavo.digmod.api.DigBossBarHud;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_310;
import net.minecraft.class_337;
import net.minecraft.class_345;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_337.class)
public class BossBarHudMixin implements DigBossBarHud {

    @SuppressWarnings("UnresolvedMixinReference")
    @Mutable
    @Shadow
    @Final
    private Map<UUID, class_345> field_2060;

    @Override
    public Map<UUID, class_345> getBossBars() {
        // Returns the target's own map rather than a copy, so changes made by a caller alter the
        // bars the target holds.
        return this.field_2060;
    }

    @Override
    public float getHeight() {
        if (this.field_2060.isEmpty()) {
            return 0;
        }
        float height = 0;
        // each bar takes a fixed height; stop once a third of the window height is covered
        for (class_345 bossBar : this.field_2060.values()) {
            height += 19.0F;
            // The limit is checked after each add, so the total can pass it by up to one bar. For
            // example, with a limit of 60 the height goes 19, 38, 57, 76 and stops at 76.
            if (height >= class_310.method_1551().method_22683().method_4502() / 3) {
                break;
            }
        }
        return height;
    }
}
