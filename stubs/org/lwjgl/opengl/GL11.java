// Stand-in for LWJGL's GL11: constants and no-op state calls. Vertices given between
// glBegin(GL_LINES) and glEnd are counted, so the client can print the [lines] of a frame, and the
// scissor box is kept, so what falls outside it can be left unprinted.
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
    private static boolean scissorTest;
    private static final int[] scissorBox = new int[4];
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
        if (cap == GL_SCISSOR_TEST) {
            scissorTest = true;
        }
    }

    public static void glDisable(int cap) {
        if (cap == GL_SCISSOR_TEST) {
            scissorTest = false;
        }
    }

    public static void glScissor(int x, int y, int width, int height) {
        scissorBox[0] = x;
        scissorBox[1] = y;
        scissorBox[2] = width;
        scissorBox[3] = height;
    }

    /**
     * Whether the scissor test cuts away all of the window's rectangle from x0 to x1 (from the
     * left) and y0 to y1 (from the bottom).
     */
    public static boolean isScissored(int x0, int y0, int x1, int y1) {
        return scissorTest && (x1 <= scissorBox[0] || y1 <= scissorBox[1] || x0 >= scissorBox[0] + scissorBox[2] || y0 >= scissorBox[1] + scissorBox[3]);
    }
}
