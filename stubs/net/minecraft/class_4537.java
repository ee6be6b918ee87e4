// Stand-in for Minecraft's EggItem.
package net.minecraft;

public class class_4537 extends class_1792 {
}
