// Stand-in for LWJGL's GL11: constants and no-op state calls. Vertices given between
// glBegin(GL_LINES) and glEnd are counted, so the client can print the [lines] of a frame.
package org.lwjgl.opengl;

public final class GL11 {
    private GL11() {
    }

    public static final int GL_LINES = 0x1;
    public static final int GL_QUADS = 0x7;
    public static final int GL_FLAT = 0x1D00;
    public static final int GL_SMOOTH = 0x1D01;
    public static final int GL_SCISSOR_TEST = 0x0C11;

    private static int mode = -1;
    public static int lineVertices;

    public static void glBegin(int m) {
        mode = m;
    }

    public static void glEnd() {
        mode = -1;
    }

    public static void glVertex3f(float x, float y, float z) {
        if (mode == GL_LINES) {
            lineVertices++;
        }
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }
}
