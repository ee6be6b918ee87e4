/*
 * Edits one DigPoint in a form with these parts: a name field, a row of X/Y/Z fields, dimension
 * and server fields, a Visible checkbox and two buttons. method_25426 fills the fields from the
 * point. Nothing is written back until the first button runs updateDigPoint, adds the point to the
 * repository if it is absent, writes the repository and returns to the parent. The second button
 * and method_25419 return to the parent without touching the point. Coordinate fields change
 * colour while their text is not parsable, and unparsable text keeps the old coordinate on save.
 */
package gov.fenvavo.digpoints.screen;

import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.model.DigPoint;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_327;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;

import org.apache.commons.lang3.math.NumberUtils;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ConstantConditions")
public class DigPointEditScreen extends class_437 {

    /**
     * Top y of the name row. Each later row is placed at a multiple of totalYPaddingForRows below
     * it.
     */
    private static final int MENU_Y = 48;

    private final class_437 parent;
    private final DigPointRepository repository;
    /**
     * This is the caller's own instance. updateDigPoint changes it in place when the first button
     * is pressed.
     */
    private final DigPoint digPoint;

    protected class_342 digPointName;
    protected class_342 digPointX;
    protected class_342 digPointY;
    protected class_342 digPointZ;
    protected class_342 dimension;
    protected class_342 server;
    protected class_4286 visible;

    protected DigPointEditScreen(class_437 parent, DigPointRepository repository, DigPoint digPoint) {
        super(new class_2588("digpoints.title"));
        this.parent = parent;
        this.repository = repository;
        this.digPoint = digPoint;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Paired with the method_1462(false) call in method_25432.
        this.field_22787.field_1774.method_1462(true);

        int centerX = this.field_22789 / 2;
        int startX = centerX - getMenuWidth() / 2;
        int textFieldHeight = 16;
        // The font must already be set, because every widget built below takes field_22793.
        Objects.requireNonNull(this.field_22793);
        // label sits above each field: font height plus padding
        int textFieldlabelHeight = 9 + LabeledTextFieldWidget.LABEL_PADDING;
        int elementPadding = 3;
        // With a width of 220 and padding of 3, each coordinate field is (220 - 6) / 3 = 71 wide.
        int coordinatesWidth = (getMenuWidth() - elementPadding * 2) / 3;
        // 220 % 3 = 1 is added to Z's width, giving 72. X starts at startX, Y at startX + 74, Z at
        // startX + 148, and Z ends exactly at startX + 220.
        int lastCoordinateWidthRemainder = getMenuWidth() % 3;
        // Rows are 16 + 3 + 11 = 30 apart, where 11 is the 9-pixel label plus LABEL_PADDING. That
        // puts the fields at y 48, 78, 108 and 138 and the checkbox at 168.
        int totalYPaddingForRows = textFieldHeight + elementPadding + textFieldlabelHeight;

        this.field_22786.add(this.digPointName = new LabeledTextFieldWidget(this.field_22793, () -> "Name", startX, MENU_Y, getMenuWidth(), textFieldHeight, new class_2588("chat.editBox")));
        this.configureForName(this.digPointName, digPoint.getName());

        this.field_22786.add(this.digPointX = new LabeledTextFieldWidget(this.field_22793, () -> "X", startX, MENU_Y + totalYPaddingForRows, coordinatesWidth, textFieldHeight, new class_2588("chat.editBox")));
        // Shows the raw double, for example "12.0", not the floored block value.
        this.configureForPos(this.digPointX, String.valueOf(digPoint.getPos().field_1352));

        this.field_22786.add(this.digPointY = new LabeledTextFieldWidget(this.field_22793, () -> "Y", startX + coordinatesWidth + elementPadding, MENU_Y + totalYPaddingForRows, coordinatesWidth, textFieldHeight, new class_2588("chat.editBox")));
        this.configureForPos(this.digPointY, String.valueOf(digPoint.getPos().field_1351));

        this.field_22786.add(this.digPointZ = new LabeledTextFieldWidget(this.field_22793, () -> "Z", startX + (coordinatesWidth + elementPadding) * 2, MENU_Y + totalYPaddingForRows, coordinatesWidth + lastCoordinateWidthRemainder, textFieldHeight, new class_2588("chat.editBox")));
        this.configureForPos(this.digPointZ, String.valueOf(digPoint.getPos().field_1350));

        this.field_22786.add(this.dimension = new LabeledTextFieldWidget(this.field_22793, () -> "Dimension", startX, MENU_Y + totalYPaddingForRows * 2, getMenuWidth(), textFieldHeight, new class_2588("chat.editBox")));
        // Dimension and server reuse the name setup: a 128-character limit and no colour
        // validation.
        this.configureForName(this.dimension, digPoint.getDimension());

        this.field_22786.add(this.server = new LabeledTextFieldWidget(this.field_22793, () -> "Server/World Name", startX, MENU_Y + totalYPaddingForRows * 3, getMenuWidth(), textFieldHeight, new class_2588("chat.editBox")));
        this.configureForName(this.server, digPoint.getServerName());

        int buttonWidth = 75;
        int buttonHeight = 20;
        int buttonDistance = 10;
        class_2561 visibleText = new class_2588("Visible");
        // The checkbox width is 24 plus the width of the "Visible" text.
        this.method_25411(visible = new class_4286(startX, MENU_Y + totalYPaddingForRows * 4, 3 * 8 + this.field_22793.method_27525(visibleText), 20, visibleText, this.digPoint.isVisible()));

        // The first button's right edge sits 14 pixels left of centre, and the second button
        // starts 14 pixels right of it, so the two are centred as a pair.
        this.method_25411(new class_4185(centerX - buttonWidth - 4 - buttonDistance, this.field_22790 - 28, buttonWidth, buttonHeight, class_5244.field_24334, (buttonWidget) -> {
            this.updateDigPoint();
            // contains relies on DigPoint.equals after the update: floored coordinates, dimension
            // and server. If another stored point already matches on those, this point is not
            // added.
            if (!repository.getDigPoints().contains(this.digPoint))
                repository.addDigPoint(this.digPoint);
            // The write runs even when the point was already present, so in-place edits to an
            // existing point are saved too.
            repository.writeDigPoints();
            this.field_22787.method_1507(this.parent);
        }));

        this.method_25411(new class_4185(centerX + 4 + buttonDistance, this.field_22790 - 28, buttonWidth, buttonHeight, class_5244.field_24335, (buttonWidget) -> {
            this.field_22787.method_1507(this.parent);
        }));

        this.method_20085(this.digPointName);
    }

    private void configureForPos(class_342 textFieldWidget, String text) {
        // Coordinate text is capped at 24 characters.
        textFieldWidget.method_1880(24);
        textFieldWidget.method_1852(text);
        textFieldWidget.method_1868(0xBFFFFFFF);
        // On every text change the colour is recomputed: "12.5" keeps 0xBFFFFFFF and "12a"
        // switches to 0xBFFF0000. The colour is only a hint, and saving still accepts the text.
        textFieldWidget.method_1863(s -> textFieldWidget.method_1868(NumberUtils.isParsable(textFieldWidget.method_1882()) ? 0xBFFFFFFF : 0xBFFF0000));
    }

    private void configureForName(class_342 textFieldWidget, String text) {
        textFieldWidget.method_1880(128);
        textFieldWidget.method_1852(text);
        textFieldWidget.method_1868(0xBFFFFFFF);
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // Ticks each of the six text fields. The checkbox is not included.
        this.digPointName.method_1865();
        this.digPointX.method_1865();
        this.digPointY.method_1865();
        this.digPointZ.method_1865();
        this.dimension.method_1865();
        this.server.method_1865();
    }

    public void method_25432() {
        this.field_22787.field_1774.method_1462(false);
    }

    /**
     * Returns to the parent without calling updateDigPoint, so edits are discarded.
     */
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    private void updateDigPoint() {
        // Copied verbatim. Clearing the dimension or server field makes the point match every
        // dimension or server.
        digPoint.setName(digPointName.method_1882());
        digPoint.setDimension(dimension.method_1882());
        digPoint.setServerName(server.method_1882());
        // The fallback is the old coordinate cast to int, which truncates toward zero rather than
        // flooring. An old x of -3.5 with the text "abc" becomes -3.0.
        double x = parseFloatOrDefault(digPointX.method_1882(), (int)digPoint.getPos().field_1352);
        double y = parseFloatOrDefault(digPointY.method_1882(), (int)digPoint.getPos().field_1351);
        double z = parseFloatOrDefault(digPointZ.method_1882(), (int)digPoint.getPos().field_1350);
        // Typed fractions such as "10.5" are stored as they are. DigPoint floors them only when
        // formatting, comparing or hashing.
        digPoint.setPos(new class_243(x, y, z));
        digPoint.setVisible(visible.method_20372());
    }

    private double parseFloatOrDefault(String text, int defaultValue) {
        // Empty text is not parsable, so a cleared field falls back to defaultValue. Otherwise the
        // text is read with Double.parseDouble.
        return NumberUtils.isParsable(text) ? Double.parseDouble(text) : defaultValue;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        } else if (keyCode == 294) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Every text field receives the click before super, whether or not it lies under the
        // cursor. The return value comes only from super.
        digPointName.method_25402(mouseX, mouseY, button);
        digPointX.method_25402(mouseX, mouseY, button);
        digPointY.method_25402(mouseX, mouseY, button);
        digPointZ.method_25402(mouseX, mouseY, button);
        dimension.method_25402(mouseX, mouseY, button);
        server.method_25402(mouseX, mouseY, button);
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        // Draws the title centred horizontally at y 20 in colour -1.
        method_27534(matrices, this.field_22793, this.field_22785, this.field_22789 / 2, 20, -1);
        digPointName.method_25394(matrices, mouseX, mouseY, delta);
        digPointX.method_25394(matrices, mouseX, mouseY, delta);
        digPointY.method_25394(matrices, mouseX, mouseY, delta);
        digPointZ.method_25394(matrices, mouseX, mouseY, delta);
        dimension.method_25394(matrices, mouseX, mouseY, delta);
        server.method_25394(matrices, mouseX, mouseY, delta);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    private int getMenuWidth() {
        return 220;
    }

    /**
     * A text field that draws a label just above its box.
     */
    private static class LabeledTextFieldWidget extends class_342 {

        /**
         * The outer layout also reserves this padding per row, so changing it moves the labels and
         * the row spacing together.
         */
        private static final int LABEL_PADDING = 2;

        private final class_327 textRenderer;
        /**
         * The supplier is queried on every render, so the label text can change between frames.
         */
        private final Supplier<String> label;

        public LabeledTextFieldWidget(class_327 textRenderer, Supplier<String> label, int x, int y, int width, int height, class_2561 text) {
            super(textRenderer, x, y, width, height, text);
            this.label = label;
            this.textRenderer = textRenderer;
        }

        public LabeledTextFieldWidget(class_327 textRenderer, Supplier<String> label, int x, int y, int width, int height, @Nullable class_342 copyFrom, class_2561 text) {
            super(textRenderer, x, y, width, height, copyFrom, text);
            this.label = label;
            this.textRenderer = textRenderer;
        }

        @Override
        public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
            // The label's y is the field top minus the font height (field_2000) minus
            // LABEL_PADDING. The layout reserves 9 plus LABEL_PADDING for it.
            this.textRenderer.method_1720(matrices, this.label.get(), this.field_22760, this.field_22761 - this.textRenderer.field_2000 - LABEL_PADDING, 0xBFFFFFFF);
            super.method_25359(matrices, mouseX, mouseY, delta);
        }
    }
}
