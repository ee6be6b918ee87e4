// Stand-in for Minecraft's Screen: buttons and other children, sized to the window when opened.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 extends class_362 {
    protected final class_2561 field_22785;
    protected final List<class_364> field_22786 = new ArrayList<>();
    protected final List<class_339> field_22791 = new ArrayList<>();
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public List<class_339> getButtons() {
        return field_22791;
    }

    @Override
    public List<? extends class_364> method_25396() {
        return field_22786;
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        field_22791.clear();
        field_22786.clear();
        method_25395(null);
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_25411(T button) {
        field_22791.add(button);
        field_22786.add(button);
        return button;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_339 button : field_22791) {
            button.method_25394(matrices, mouseX, mouseY, delta);
        }
    }

    /**
     * Draws nothing; Minecraft fills the screen with its background.
     */
    public void method_25420(class_4587 matrices) {
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Tab moves no focus here, unlike in Minecraft.
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25393() {
    }

    public void method_25432() {
    }

    public void method_25410(class_310 client, int width, int height) {
        method_25423(client, width, height);
    }

    public boolean method_25421() {
        return true;
    }

    /**
     * Always false here; Minecraft reports whether Control (Command on macOS) is held.
     */
    public static boolean method_25442() {
        return false;
    }

    public void method_20085(class_364 element) {
        method_25395(element);
        element.method_25407(true);
    }

    /**
     * Only text is drawn; Minecraft adds a box and keeps it on screen.
     */
    public void method_30901(class_4587 matrices, List<class_2561> lines, int x, int y) {
        for (class_2561 line : lines) {
            field_22793.method_30881(matrices, line, x + 12, y - 12, -1);
            y += 10;
        }
    }
}
