// Stand-in for Minecraft's ChatMessageC2SPacket.
package net.minecraft;

public class class_2797 implements class_2596<Object> {
    private final String message;

    public class_2797(String message) {
        // Minecraft cuts a message past 256 characters, but this stub keeps it whole.
        this.message = message;
    }

    public String method_12114() {
        return message;
    }
}
