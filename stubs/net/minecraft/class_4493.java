// Stand-in for Minecraft's GlStateManager: the blend factors the mod names.
package net.minecraft;

public class class_4493 {
    public enum class_4535 {
        field_22541
    }

    public enum class_4534 {
        field_22523
    }
}
