// Stand-in for Minecraft's DrawableHelper.
package net.minecraft;

import org.lwjgl.opengl.GL11;

public abstract class class_332 {
    public static final class_2960 field_22737 = new class_2960("textures/gui/icons.png");
    private int zOffset;

    public void method_25304(int zOffset) {
        this.zOffset = zOffset;
    }

    /**
     * Draws nothing here; Minecraft fills the rectangle with the color.
     */
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
    }

    public static void method_27534(class_4587 matrices, class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        textRenderer.method_30881(matrices, text, centerX - textRenderer.method_27525(text) / 2f, y, color);
    }

    /**
     * Ignores the z offset set above; Minecraft draws at that depth.
     */
    public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height) {
        class_287 buffer = class_289.method_1348().method_1349();
        class_1159 matrix = matrices.method_23760().method_23761();
        buffer.method_1328(GL11.GL_QUADS, class_290.field_1585);
        buffer.method_22918(matrix, x, y + height, 0).method_22913(u / 256f, (v + height) / 256f).method_1344();
        buffer.method_22918(matrix, x + width, y + height, 0).method_22913((u + width) / 256f, (v + height) / 256f).method_1344();
        buffer.method_22918(matrix, x + width, y, 0).method_22913((u + width) / 256f, v / 256f).method_1344();
        buffer.method_22918(matrix, x, y, 0).method_22913(u / 256f, v / 256f).method_1344();
        class_286.method_1309(buffer);
    }
}
