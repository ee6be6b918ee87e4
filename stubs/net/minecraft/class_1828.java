// Stand-in for Minecraft's SplashPotionItem.
package net.minecraft;

public class class_1828 extends class_4537 {
}
