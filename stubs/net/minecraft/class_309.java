// Stand-in for Minecraft's Keyboard: the clipboard.
package net.minecraft;

public class class_309 {
    private String clipboard = "";

    public void method_1462(boolean repeatEvents) {
    }

    public void method_1455(String text) {
        clipboard = text;
        class_310.out("[clipboard] " + text);
    }

    public String method_1460() {
        return clipboard;
    }
}
