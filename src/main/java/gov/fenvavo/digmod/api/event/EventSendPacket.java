package gov.fenvavo.digmod.api.event;

import net.minecraft.class_2596;

/**
 * A listener may cancel the packet; else it is sent.
 */
public class EventSendPacket extends CancellableEvent {
    private final class_2596<?> packet;

    public EventSendPacket(class_2596<?> packet) {
        this.packet = packet;
    }

    public class_2596<?> getPacket() {
        return packet;
    }
}
