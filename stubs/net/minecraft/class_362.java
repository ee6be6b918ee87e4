// Stand-in for Minecraft's AbstractParentElement: hands input to its children and the focused one.
package net.minecraft;

import java.util.List;

public abstract class class_362 extends class_332 implements class_364 {
    private class_364 focused;

    public abstract List<? extends class_364> method_25396();

    public class_364 method_25399() {
        return focused;
    }

    public void method_25395(class_364 focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : method_25396()) {
            if (child.method_25402(mouseX, mouseY, button)) {
                // No drag state is kept; Minecraft also starts dragging the chosen child on a left
                // click.
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        for (class_364 child : method_25396()) {
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, amount)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }
}
