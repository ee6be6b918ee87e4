// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
    private class_5134() {
    }

    public static final class_1320 field_23716 = new class_1320();
}
