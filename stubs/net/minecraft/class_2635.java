// Stand-in for Minecraft's GameMessageS2CPacket.
package net.minecraft;

import java.util.UUID;

public class class_2635 implements class_2596<class_634> {
    private final class_2561 message;
    private final class_2556 location;
    private final UUID sender;

    public class_2635(class_2561 message, class_2556 location, UUID sender) {
        this.message = message;
        this.location = location;
        this.sender = sender;
    }

    public class_2561 method_11388() {
        return message;
    }

    public class_2556 method_11389() {
        return location;
    }

    @Override
    public void method_11054(class_634 handler) {
        handler.method_11121(this);
    }

    UUID sender() {
        return sender;
    }
}
