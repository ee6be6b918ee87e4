package gov.fenvavo.digmod.fabric.mixins;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventGameEnd;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    /**
     * Runs once the client is constructed, after the loader has run DigmodInitializer, so the
     * modules are already added.
     */
    @Inject(
            method = "<init>",
            at = @At("TAIL")
    )
    public void onInit(CallbackInfo ci) {
        DigMod.initialize();
    }

    /**
     * Publishes the game's end before the client leaves the world; the pause menu's quit calls
     * this directly.
     */
    @Inject(
            method = "method_18096",
            at = @At("HEAD")
    )
    public void onDisconnect(CallbackInfo ci) {
        DigMod.EVENT_MANAGER.publish(new EventGameEnd());
    }
}
