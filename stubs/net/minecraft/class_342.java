// Stand-in for Minecraft's TextFieldWidget: one line of text, typed into while focused; it draws
// its text.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this(textRenderer, x, y, width, height, null, message);
    }

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_342 copyFrom, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
        if (copyFrom != null) {
            method_1852(copyFrom.method_1882());
        }
    }

    /**
     * Leaves longer current text untouched; Minecraft cuts it to the new length.
     */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1858(boolean drawsBackground) {
    }

    public void method_1868(int color) {
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_1865() {
    }

    public void method_1876(boolean focused) {
        this.focused = focused;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) {
            changedListener.accept(this.text);
        }
    }

    /**
     * Appends at the end; Minecraft inserts at the cursor, replacing any selection.
     */
    public void method_1867(String typed) {
        method_1852(text + typed);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!focused) {
            return false;
        }
        // Takes every character; Minecraft skips ones such as the section sign and control
        // characters.
        method_1867(String.valueOf(chr));
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (focused && keyCode == 259) {
            if (!text.isEmpty()) {
                method_1852(text.substring(0, text.length() - 1));
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = mouseX >= field_22760 && mouseX < field_22760 + field_22758 && mouseY >= field_22761 && mouseY < field_22761 + field_22759;
        return focused;
    }

    @Override
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        textRenderer.method_1720(matrices, text, field_22760 + 4, field_22761 + (field_22759 - 8) / 2f, -1);
    }
}
