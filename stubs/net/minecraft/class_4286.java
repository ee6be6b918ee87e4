// Stand-in for Minecraft's CheckboxWidget: its label is drawn right of the box.
package net.minecraft;

public class class_4286 extends class_339 {
    private boolean checked;

    public class_4286(int x, int y, int width, int height, class_2561 message, boolean checked) {
        super(x, y, width, height, message);
        this.checked = checked;
    }

    public void method_25306() {
        checked = !checked;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    public boolean method_20372() {
        return checked;
    }

    /**
     * Draws only the label; Minecraft also draws the box and its check mark.
     */
    @Override
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        textRenderer.method_30881(matrices, method_25369(), field_22760 + 24, field_22761 + (field_22759 - 8) / 2f, -1);
    }
}
