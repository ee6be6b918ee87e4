/*
 * Wraps one packet of any type; listeners read it through getPacket and may set the inherited
 * cancel flag.
 */
package gov.fenvavo.digmod.api.event;

import net.minecraft.class_2596;

public class EventReceivePacket extends CancellableEvent {
    private final class_2596<?> packet;

    public EventReceivePacket(class_2596<?> packet) {
        this.packet = packet;
    }

    public class_2596<?> getPacket() {
        return packet;
    }
}
