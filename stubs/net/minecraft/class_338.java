// Stand-in for Minecraft's ChatHud: prints each line added, without formatting codes.
package net.minecraft;

public class class_338 {
    public void method_1812(class_2561 message) {
        class_310.out("[chat] " + class_124.method_539(message.getString()));
    }

    public void method_1808(boolean clearHistory) {
        class_310.out("[chat cleared]");
    }
}
