// Stand-in for Minecraft's BufferRenderer: a textured quad drawn in a GUI is printed as
// [texture] x y w h id u0 v0 u1 v1; untextured fills are not printed.
package net.minecraft;

import org.lwjgl.opengl.GL11;

public final class class_286 {
    private class_286() {
    }

    public static void method_1309(class_287 buffer) {
        // Other draw modes, such as lines or triangles, print nothing here, though Minecraft
        // renders them.
        if (buffer.mode == GL11.GL_QUADS && buffer.format.textured) {
            for (int i = 0; i + 3 < buffer.vertices.size(); i += 4) {
                float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
                float u0 = Float.MAX_VALUE, v0 = Float.MAX_VALUE, u1 = -Float.MAX_VALUE, v1 = -Float.MAX_VALUE;
                for (float[] v : buffer.vertices.subList(i, i + 4)) {
                    x0 = Math.min(x0, v[0]);
                    y0 = Math.min(y0, v[1]);
                    x1 = Math.max(x1, v[0]);
                    y1 = Math.max(y1, v[1]);
                    u0 = Math.min(u0, v[3]);
                    v0 = Math.min(v0, v[4]);
                    u1 = Math.max(u1, v[3]);
                    v1 = Math.max(v1, v[4]);
                }
                if (class_310.scissored(x0, y0, x1, y1)) {
                    continue;
                }
                class_310.out("[texture] " + class_310.num(x0) + " " + class_310.num(y0) + " " + class_310.num(x1 - x0) + " "
                        + class_310.num(y1 - y0) + " " + class_1060.bound + " " + class_310.num(u0) + " " + class_310.num(v0) + " "
                        + class_310.num(u1) + " " + class_310.num(v1));
            }
        }
        buffer.vertices.clear();
    }
}
