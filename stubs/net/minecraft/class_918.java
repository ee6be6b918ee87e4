// Stand-in for Minecraft's ItemRenderer: each item drawn is printed as [item] x y id count.
package net.minecraft;

public class class_918 {
    public float field_4730;

    public void method_4023(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            class_310.out("[item] " + x + " " + y + " " + class_2378.ITEMS.method_10221(stack.method_7909()) + " " + stack.method_7947());
        }
    }
}
