/*
 * Hooks the start of class_2535's channelRead0 so each incoming packet on an open channel is
 * published as an EventReceivePacket before the target handles it. If a listener cancels the
 * event, the target skips that packet entirely.
 */
package gov.fenvavo.digmod.fabric.mixins;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventReceivePacket;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.class_2535;
import net.minecraft.class_2596;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2535.class)
public abstract class ClientConnectionMixin {

    @Shadow
    private Channel field_11651;

    @Inject(
            method = "channelRead0",
            at = @At("HEAD"),
            cancellable = true
    )
    public void onReceivePacket(ChannelHandlerContext channelHandlerContext, class_2596<?> packet, CallbackInfo ci) {
        // Once the channel is closed, packets go to the target untouched and no event is
        // published.
        if (this.field_11651.isOpen()) {
            EventReceivePacket eventReceivePacket = new EventReceivePacket(packet);

            DigMod.EVENT_MANAGER.publish(eventReceivePacket);

            if (eventReceivePacket.isCancelled()) {
                ci.cancel();
            }
        }
    }
}
