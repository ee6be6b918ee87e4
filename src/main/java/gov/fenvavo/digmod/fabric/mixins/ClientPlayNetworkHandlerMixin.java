/*
 * Routes client traffic in class_634 through the event manager. Each outgoing packet is wrapped in
 * an EventSendPacket that listeners may cancel. When onGameJoin finishes, an EventJoinGameSession
 * is published carrying the join packet and the session taken from the client.
 */
package gov.fenvavo.digmod.fabric.mixins;

import com.mojang.bridge.game.GameSession;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventJoinGameSession;
import gov.fenvavo.digmod.api.event.EventSendPacket;

import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_2629;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {

    @Shadow
    private class_2535 field_3689;

    /**
     * Replaces method_2883 outright, so the target's own body never runs and this is the only path
     * its packets take to field_3689.
     */
    @Overwrite
    public void method_2883(class_2596<?> packet) {
        EventSendPacket eventSendPacket = new EventSendPacket(packet);

        DigMod.EVENT_MANAGER.publish(eventSendPacket);

        if (!eventSendPacket.isCancelled()) {
            // Sends the packet read back from the event after listeners have run, not the original
            // argument.
            this.field_3689.method_10743(eventSendPacket.getPacket());
        }
    }

    @Inject(
            method = "onGameJoin",
            at = @At("TAIL")
    )
    public void onJoinGameSession(class_2678 packet, CallbackInfo ci) {
        GameSession gameSession = class_310.method_1551().method_16689().getCurrentSession();
        EventJoinGameSession eventJoinGameSession = new EventJoinGameSession(packet, gameSession);

        DigMod.EVENT_MANAGER.publish(eventJoinGameSession);
    }

    @Inject(
            method = "onBossBar",
            at = @At("TAIL")
    )
    public void onBossBar(class_2629 packet, CallbackInfo ci) {
    }
}
