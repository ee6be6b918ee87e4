/*
 * At the end of class_863's render, publishes an EventRenderWorld carrying the same matrix stack
 * and a camera object fetched from the client, so listeners draw after the target does.
 */
package gov.fenvavo.digmod.fabric.mixins;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventRenderWorld;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_863;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_863.class)
public class DebugRendererMixin {

    @Inject(
            method = "render",
            at = @At("TAIL")
    )
    public void render(class_4587 matrices, class_4597.class_4598 vertexConsumers, double cameraX, double cameraY, double cameraZ, CallbackInfo ci) {
        // The camera coordinates passed in are not forwarded; listeners get the camera from
        // method_19418 instead.
        DigMod.EVENT_MANAGER.publish(new EventRenderWorld(matrices, class_310.method_1551().field_1773.method_19418()));
    }
}
