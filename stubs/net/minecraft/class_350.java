// Stand-in for Minecraft's EntryListWidget: rows of entries between top and bottom, scrolled, one
// of them selected.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public abstract class class_350<E extends class_350.class_351<E>> extends class_362 {
    protected final class_310 field_22740;
    protected final int field_22741;
    protected int field_22742;
    protected int field_22743;
    protected int field_19085;
    protected int field_19086;
    protected int field_19087;
    protected int field_19088;
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;
    private E selected;

    public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.field_22740 = client;
        this.field_22741 = itemHeight;
        method_25323(width, height, top, bottom);
    }

    public void method_25323(int width, int height, int top, int bottom) {
        this.field_22742 = width;
        this.field_22743 = height;
        this.field_19085 = top;
        this.field_19086 = bottom;
        this.field_19088 = 0;
        this.field_19087 = width;
    }

    /**
     * These three setters store nothing; Minecraft keeps the flags to choose what it draws.
     */
    public void method_31322(boolean renderBackground) {
    }

    public void method_31323(boolean renderHorizontalShadows) {
    }

    public void method_29344(boolean renderSelection) {
    }

    @Override
    public List<E> method_25396() {
        return children;
    }

    protected class_364 method_25336() {
        return super.method_25399();
    }

    protected int method_25321(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    protected void method_25339() {
        children.clear();
    }

    public E method_25334() {
        return selected;
    }

    public void method_25313(E entry) {
        this.selected = entry;
    }

    protected boolean method_25332(int index) {
        return Objects.equals(method_25334(), children.get(index));
    }

    public int method_25322() {
        return 220;
    }

    public int method_25342() {
        return field_19088 + field_22742 / 2 - method_25322() / 2 + 2;
    }

    protected int method_25329() {
        return field_22742 / 2 + 124;
    }

    protected int method_25337(int index) {
        return field_19085 + 4 - (int) scrollAmount + index * field_22741;
    }

    public void method_25307(double amount) {
        this.scrollAmount = Math.max(0, Math.min(amount, Math.max(0, children.size() * field_22741 - (field_19086 - field_19085 - 4))));
    }

    protected void method_25335(class_5403 direction) {
        method_30013(direction, entry -> true);
    }

    protected void method_30013(class_5403 direction, Predicate<E> predicate) {
        int step = direction == class_5403.field_25662 ? 1 : -1;
        // Only walks the list; Minecraft also scrolls so the new selection is visible.
        for (int i = children.indexOf(selected) + step; i >= 0 && i < children.size(); i += step) {
            if (predicate.test(children.get(i))) {
                method_25313(children.get(i));
                return;
            }
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keys never reach the focused entry here; Minecraft offers them to it before checking the
        // arrow keys.
        if (keyCode == 264) {
            method_25335(class_5403.field_25662);
            return true;
        } else if (keyCode == 265) {
            method_25335(class_5403.field_25661);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseY >= field_19085 && mouseY <= field_19086 && mouseX >= field_19088 && mouseX <= field_19087;
    }

    private E entryAt(double mouseX, double mouseY) {
        int half = method_25322() / 2;
        int center = field_19088 + field_22742 / 2;
        int y = (int) (mouseY - field_19085 + scrollAmount - 4);
        int index = y / field_22741;
        if (mouseX < method_25329() && mouseX >= center - half && mouseX <= center + half && y >= 0 && index < children.size()) {
            return children.get(index);
        }
        return null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!method_25405(mouseX, mouseY)) {
            return false;
        }
        E entry = entryAt(mouseX, mouseY);
        if (entry != null && entry.method_25402(mouseX, mouseY, button)) {
            method_25395(entry);
            // Selects the clicked entry itself; Minecraft leaves selecting to the entry.
            method_25313(entry);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        method_25307(scrollAmount - amount * field_22741 / 2.0);
        return true;
    }

    /**
     * Draws only the rows in view; Minecraft also draws the background, the selection outline and
     * the scrollbar.
     */
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        int rowLeft = method_25342();
        int rowWidth = method_25322();
        for (int i = 0; i < children.size(); i++) {
            int rowTop = method_25337(i);
            if (rowTop + field_22741 >= field_19085 && rowTop <= field_19086) {
                E entry = children.get(i);
                boolean hovered = Objects.equals(entryAt(mouseX, mouseY), entry);
                entry.method_25343(matrices, i, rowTop, rowLeft, rowWidth, field_22741 - 4, mouseX, mouseY, hovered, delta);
            }
        }
    }

    public enum class_5403 {
        field_25661,
        field_25662
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
