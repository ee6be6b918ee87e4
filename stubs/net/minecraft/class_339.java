// Stand-in for Minecraft's AbstractButtonWidget: a box with a label that can be clicked.
package net.minecraft;

public abstract class class_339 extends class_332 implements class_364 {
    public int field_22760;
    public int field_22761;
    protected int field_22758;
    protected int field_22759;
    private final class_2561 message;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    protected boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return field_22759;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            method_25359(matrices, mouseX, mouseY, delta);
        }
    }

    /**
     * Draws only the label; Minecraft also draws the button texture behind it.
     */
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        method_27534(matrices, textRenderer, message, field_22760 + field_22758 / 2, field_22761 + (field_22759 - 8) / 2, -1);
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= field_22760 && mouseY >= field_22761
                && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // No click sound plays here, unlike Minecraft.
        if (button == 0 && method_25405(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25407(boolean lookForwards) {
        // Toggles even when the widget is inactive or hidden; Minecraft then returns false without
        // toggling.
        focused = !focused;
        return focused;
    }
}
