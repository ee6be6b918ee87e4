// Stand-in for Minecraft's MessageType.
package net.minecraft;

public enum class_2556 {
    field_11737,
    field_11733
}
