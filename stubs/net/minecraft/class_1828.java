// Stand-in for Minecraft's TridentItem; here it is thrown like the ranged weapons.
package net.minecraft;

public class class_1828 extends class_1811 {
}
