// Stand-in for Minecraft's ScreenTexts.
package net.minecraft;

public final class class_5244 {
    private class_5244() {
    }

    public static final class_2561 field_24334 = new class_2588("gui.done");
    public static final class_2561 field_24335 = new class_2588("gui.cancel");
    public static final class_2561 field_24339 = new class_2588("gui.back");
}
