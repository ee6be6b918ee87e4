/*
 * Lets listeners settle two movement rules on class_1657. EventLedge decides whether ledge
 * clipping applies, and EventPlayerMove can replace the vector returned by
 * adjustMovementForSneaking.
 */
package gov.fenvavo.digmod.fabric.mixins;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventLedge;
import gov.fenvavo.digmod.api.event.EventPlayerMove;

import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends EntityMixin {

    /**
     * Replaces method_21825 wholly. The answer is whatever shouldClipAtLedge reports after
     * listeners run, and the event is built from the inherited method_5715 result.
     */
    @Overwrite
    public boolean method_21825() {
        EventLedge event = new EventLedge(shadow$method_5715());

        DigMod.EVENT_MANAGER.publish(event);

        return event.shouldClipAtLedge();
    }

    @Inject(
            method="Lnet/minecraft/entity/player/PlayerEntity;adjustMovementForSneaking(Lnet/minecraft/util/math/Vec3d;Lnet/minecraft/entity/MovementType;)Lnet/minecraft/util/math/Vec3d;",
            at = @At("HEAD"),
            cancellable = true
    )
    public void adjustMovementForSneaking(class_243 movement, class_1313 type, CallbackInfoReturnable<class_243> ci) {
        EventPlayerMove event = new EventPlayerMove(movement, type);

        DigMod.EVENT_MANAGER.publish(event);

        // When no listener asks to overwrite, the target runs its own adjustment. Otherwise the
        // target is skipped and the event's movement is returned.
        if (event.shouldOverwrite()) {
            ci.setReturnValue(event.getMovement());
        }
    }
}
