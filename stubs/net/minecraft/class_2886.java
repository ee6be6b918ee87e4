// Stand-in for Minecraft's PlayerInteractItemC2SPacket.
package net.minecraft;

public class class_2886 implements class_2596<Object> {
    public class_2886(class_1268 hand) {
    }
}
