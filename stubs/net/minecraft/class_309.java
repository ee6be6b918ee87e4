// Stand-in for Minecraft's Keyboard: prints what is copied to the clipboard.
package net.minecraft;

public class class_309 {
    public void method_1462(boolean repeatEvents) {
    }

    public void method_1455(String text) {
        class_310.out("[clipboard] " + text);
    }
}
