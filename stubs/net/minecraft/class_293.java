// Stand-in for Minecraft's VertexFormat.
package net.minecraft;

public class class_293 {
    final boolean textured;

    class_293(boolean textured) {
        this.textured = textured;
    }
}
