// Stand-in for Minecraft's GameOptions.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    public boolean field_1866;
    public final class_304 field_1907 = new class_304("key.playerlist", class_3675.class_307.field_1668, 258, "key.categories.multiplayer");

    public int method_19344(int fallbackColor) {
        // Ignores the fallback and returns one fixed colour, while Minecraft derives it from the
        // background opacity option.
        return 0x80000000;
    }
}
