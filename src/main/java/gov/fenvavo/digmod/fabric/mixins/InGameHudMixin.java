/*
 * Hooks two methods of class_329. After its main render it publishes EventRenderIngameHud with the
 * current window size, when DigUtils.shouldShowUI allows it. At the start of its status effect
 * overlay draw it may cancel the call, depending on the game settings.
 */
package gov.fenvavo.digmod.fabric.mixins;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.utils.DigUtils;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * Draws the dig HUD over the vanilla one whenever DigUtils.shouldShowUI allows it.
     */
    @Inject(
            method = "method_1753",
            at = @At("TAIL")
    )
    public void onRender(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (DigUtils.shouldShowUI()) {
            // The window is read on every render, so the published width and height follow any
            // resize.
            class_1041 window = class_310.method_1551().method_22683();
            DigMod.EVENT_MANAGER.publish(new EventRenderIngameHud(matrices, tickDelta, window.method_4486(), window.method_4502()));
        }
    }

    /**
     * Skips the vanilla status effect icons while the game settings turn them off.
     */
    @Inject(
            method = "method_18358",
            at = @At("HEAD"),
            cancellable = true
    )
    public void onRenderStatusEffectOverlay(class_4587 matrices, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole vanilla method, so none of its drawing happens.
        if (!DigMod.GAME_SETTINGS.shouldRenderVanillaStatusEffects()) {
            ci.cancel();
        }
    }
}
