// Stand-in for Minecraft's TextRenderer: every glyph is 6 wide and 9 high; each string drawn is
// printed as [text] x y text, at its place on the screen, without formatting codes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text == null ? 0 : class_124.method_539(text).length() * 6;
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    /**
     * Colour, shadow and background arguments are dropped before this point, while Minecraft draws
     * with them.
     */
    private int draw(class_1159 matrix, String text, float x, float y) {
        if (text != null && !class_124.method_539(text).isEmpty()) {
            float[] p = matrix.transform(x, y, 0);
            if (class_310.scissored(p[0], p[1], p[0] + method_1727(text), p[1] + field_2000)) {
                return (int) x + method_1727(text);
            }
            class_310.out("[text] " + Math.round(p[0]) + " " + Math.round(p[1]) + " " + class_124.method_539(text));
        }
        return (int) x + method_1727(text);
    }

    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        return draw(matrices.method_23760().method_23761(), text, x, y);
    }

    public int method_1720(class_4587 matrices, String text, float x, float y, int color) {
        return draw(matrices.method_23760().method_23761(), text, x, y);
    }

    public int method_30881(class_4587 matrices, class_2561 text, float x, float y, int color) {
        return draw(matrices.method_23760().method_23761(), text.getString(), x, y);
    }

    public int method_27522(String text, float x, float y, int color, boolean shadow, class_1159 matrix,
                            class_4597 vertexConsumers, boolean seeThrough, int backgroundColor, int light, boolean rightToLeft) {
        return draw(matrix, text, x, y);
    }

    public boolean method_1726() {
        return false;
    }

    /**
     * Breaks the text at spaces into lines no wider than the width.
     */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        // A word wider than the width stays whole on its own line here, where Minecraft splits it.
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && method_1727(line + " " + word) > width) {
                lines.add(class_5481.of(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(class_5481.of(line.toString()));
        return lines;
    }
}
