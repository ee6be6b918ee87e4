// Stand-in for Minecraft's Biome: a plain value registered under its identifier.
package net.minecraft;

public class class_1959 {
}
