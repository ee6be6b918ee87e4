// Stand-in for Minecraft's SnowballItem.
package net.minecraft;

public class class_1823 extends class_1792 {
}
