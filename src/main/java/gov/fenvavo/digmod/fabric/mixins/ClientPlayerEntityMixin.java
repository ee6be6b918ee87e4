/*
 * Publishes an EventPlayerHealthUpdate with the incoming value at the start of class_746's
 * updateHealth.
 */
package gov.fenvavo.digmod.fabric.mixins;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventPlayerHealthUpdate;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class ClientPlayerEntityMixin {

    @Inject(
            method = "updateHealth",
            at = @At("HEAD"),
            cancellable = true
    )
    public void updateHealth(float health, CallbackInfo ci) {
        // Listeners only observe the value: nothing here reads the event back, so the target
        // always goes on to apply the health.
        EventPlayerHealthUpdate eventPlayerHealthUpdate = new EventPlayerHealthUpdate(health);

        DigMod.EVENT_MANAGER.publish(eventPlayerHealthUpdate);
    }
}
