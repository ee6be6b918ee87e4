// Stand-in for Minecraft's AbstractTexture.
package net.minecraft;

public class class_1044 {
    public void method_4527(boolean bilinear, boolean mipmap) {
    }
}
