/*
 * Draws a horizontal strip compass where yaw maps linearly to x: each 180 degrees of difference
 * from the player's yaw moves a mark one compass width. render paints the background and clips to
 * the strip. It then draws tick lines and asks each item manager, in layer order, to place its
 * items by calling back into renderCompassItem. Last, it draws the unclipped top line and centre
 * arrow. The width is read from CompassSettings on every getSize call, so a settings change shows
 * on the next frame.
 */
package gov.fenvavo.digcompass;

import gov.fenvavo.digcompass.core.Compass;
import gov.fenvavo.digcompass.core.CompassItem;
import gov.fenvavo.digcompass.core.CompassItemManager;
import gov.fenvavo.digcompass.hud.CompassTriangleHudElement;
import gov.fenvavo.digcompass.items.FixedCompassItem;
import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.utils.DigUtils;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_241;
import net.minecraft.class_3532;

import org.lwjgl.opengl.GL11;

public class CompassImpl implements Compass {
    private final static float SIN_RANGE_FOR_ROTATION = (float) Math.PI * 0.25f;
    private final static int SCISSOR_TEST_PADDING = 1;
    private final static int COMPASS_ITEM_PADDING_X = 1;
    private final static int COMPASS_ITEM_PADDING_Y = 1;
    private final static int CENTER_ARROW_OFFSET_Y = 1;
    private final static int CENTER_ARROW_WIDTH = 6;
    private final static int CENTER_ARROW_HEIGHT = 3;
    private final static int INTERCARDINAL_LINE_HEIGHT = 4;

    /**
     * A single Dimension that getSize overwrites and returns; every caller receives this shared
     * object, not a copy.
     */
    private final Dimension size;
    /**
     * Kept sorted by render layer so lower layers draw first and end up beneath higher ones.
     */
    private final List<CompassItemManager<?>> compassItemManagers;
    private CompassSettings compassSettings;
    private HudElement centerArrow;

    public CompassImpl() {
        size = new Dimension((int) CompassConstants.DEFAULT_COMPASS_WIDTH,
                CompassConstants.COMPASS_HEIGHT);
        compassSettings = new CompassSettings();
        compassItemManagers = new ArrayList<>();
        createDirectionItems();
        centerArrow = new CompassTriangleHudElement(CENTER_ARROW_WIDTH, CENTER_ARROW_HEIGHT,
                CompassConstants.COMPASS_ACCENT_COLOR);
    }

    private void createDirectionItems() {
        final int DIRECTIONS_LAYER = 100;
        CompassItemManager<FixedCompassItem> directionsManager =
                new CompassItemManager<>(this, DIRECTIONS_LAYER);
        addCompassItemManager(directionsManager);
        // Yaw 0 is south, 90 west, 180 north and 270 east; the east label's second copy in
        // renderCompassItem lands at yaw -90.
        directionsManager.addCompassItem(new FixedCompassItem(0f,
                new TextHudElement(DigHudConstants.HUD_TEXT_COLOR, CompassConstants.SOUTH)));
        directionsManager.addCompassItem(new FixedCompassItem(90f,
                new TextHudElement(DigHudConstants.HUD_TEXT_COLOR, CompassConstants.WEST)));
        directionsManager.addCompassItem(new FixedCompassItem(180f,
                new TextHudElement(DigHudConstants.HUD_TEXT_COLOR, CompassConstants.NORTH)));
        directionsManager.addCompassItem(new FixedCompassItem(270f,
                new TextHudElement(DigHudConstants.HUD_TEXT_COLOR, CompassConstants.EAST)));
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position) {
        Dimension size = getSize();
        DigRenderer.drawVerticalGradientRectangle(event.matrixStack, position, size,
                CompassConstants.COMPASS_BACKGROUND_GRADIENT_TOP_COLOR,
                CompassConstants.COMPASS_BACKGROUND_GRADIENT_BOTTOM_COLOR);
        // The player's yaw for this frame; every item is positioned by its yaw difference from
        // this value.
        float playerRotation =
                class_3532.method_15393(DigUtils.mc.field_1724.method_5705(event.deltaTime));
        float xOffsetForRotation = computeXOffsetForRotation(playerRotation);
        // Origin for item x positions: subtracting the player's offset and adding half the width
        // centres any item whose yaw equals the player's. Example: width 160 and player yaw 90
        // give px - 80 + 80 + 1 = px + 1, so west (90) is centred on px + 81 and south (0) sits on
        // the left edge.
        float elementOffsetX = position.field_1343
                - xOffsetForRotation
                + (size.width / 2f)
                + COMPASS_ITEM_PADDING_X;
        float elementOffsetY = position.field_1342 + COMPASS_ITEM_PADDING_Y;
        // Clip to the strip, inset vertically by SCISSOR_TEST_PADDING, so items scrolled past
        // either end are cut off.
        DigRenderer.glScissor(position.field_1343, position.field_1342 + SCISSOR_TEST_PADDING,
                position.field_1343 + size.width,
                position.field_1342 + size.height - SCISSOR_TEST_PADDING);
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        renderIntercardinalLines(event, position, elementOffsetX);
        renderCompassItems(event, position, elementOffsetX, elementOffsetY);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        DigRenderer.drawHorizontalLine(event.matrixStack, position.field_1343,
                position.field_1343 + size.width,
                (int) position.field_1342, CompassConstants.COMPASS_ACCENT_COLOR);
        class_241 centerPos = new class_241(
                position.field_1343 + (size.width * 0.5f)
                        - (centerArrow.getSize().width * 0.5f),
                position.field_1342 + CENTER_ARROW_OFFSET_Y);
        centerArrow.render(event, centerPos);
    }

    @Override
    public boolean shouldRenderCompassItem(CompassItem compassItem) {
        // Both checks must pass: the item's own distance test, fed the settings suppliers, and its
        // hud element's shouldRender.
        return compassItem.shouldRender(compassSettings.getMinRenderDistance(),
                compassSettings.getMaxRenderDistance())
                && compassItem.getHudElement().shouldRender();
    }

    private void renderCompassItems(EventRenderIngameHud event, class_241 position,
            float elementOffsetX, float elementOffsetY) {
        for (CompassItemManager<?> compassItemManager : compassItemManagers) {
            compassItemManager.renderCompassItems(event, position, elementOffsetX, elementOffsetY);
        }
    }

    private void renderIntercardinalLines(EventRenderIngameHud event, class_241 position,
            float elementOffsetX) {
        // The ±225 marks are the ±135 marks shifted by 360 degrees, so ticks near the wrap point
        // still show; unlike items, each line is drawn only once.
        renderIntercardinalLine(event, position, elementOffsetX, 45f);
        renderIntercardinalLine(event, position, elementOffsetX, -45f);
        renderIntercardinalLine(event, position, elementOffsetX, 135f);
        renderIntercardinalLine(event, position, elementOffsetX, -135f);
        renderIntercardinalLine(event, position, elementOffsetX, 225f);
        renderIntercardinalLine(event, position, elementOffsetX, -225f);
    }

    private void renderIntercardinalLine(EventRenderIngameHud event, class_241 position,
            float elementOffsetX, float yaw) {
        // x is the origin plus yaw / 180 times the width; each line starts at the strip's top and
        // runs INTERCARDINAL_LINE_HEIGHT down.
        DigRenderer.drawVerticalLine(event.matrixStack,
                elementOffsetX + computeXOffsetForRotation(yaw),
                position.field_1342,
                position.field_1342 + INTERCARDINAL_LINE_HEIGHT,
                CompassConstants.COMPASS_ACCENT_COLOR);
    }

    @Override
    public void renderCompassItem(EventRenderIngameHud event, HudElement hudElement,
            float elementRotation, float x, float y) {
        Dimension elementSize = hudElement.getSize();
        Dimension compassSize = getSize();
        float xOffsetForRotation = computeXOffsetForRotation(elementRotation);
        // Centre the element on its yaw position by moving it left by half its width.
        float renderX = x + xOffsetForRotation - (elementSize.width * 0.5f);
        float renderY = y;
        hudElement.render(event,
                new class_241(renderX, renderY));
        // Second copy, shifted one full turn (two widths, which is 360 degrees) toward the other
        // side, so an item near ±180 also appears across the wrap. For example, yaw 170 is drawn
        // again as yaw -190, which is in view when the player faces near -180.
        renderX = x + xOffsetForRotation + (elementRotation > 0 ? -2 * compassSize.width :
                2 * compassSize.width) - (elementSize.width * 0.5f);
        hudElement.render(event, new class_241(renderX, renderY));
    }

    @Override
    public Dimension getSize() {
        // intValue truncates a fractional width, so 160.7 becomes 160; a supplier returning null
        // throws here on unboxing.
        size.setSize(compassSettings.getCompassWidth().get().intValue(),
                CompassConstants.COMPASS_HEIGHT);
        return size;
    }

    @Override
    public boolean shouldRender() {
        return compassSettings.getEnabled().get();
    }

    @Override
    public Collection<CompassItemManager<?>> getCompassItemManagers() {
        return compassItemManagers;
    }

    @Override
    public void addCompassItemManager(CompassItemManager<?> compassItemManager) {
        // Re-sorted on every add so that drawing follows render layers; removal keeps the existing
        // order, so it needs no sort.
        compassItemManagers.add(compassItemManager);
        Collections.sort(compassItemManagers);
    }

    @Override
    public void removeCompassItemManager(CompassItemManager<?> compassItemManager) {
        compassItemManagers.remove(compassItemManager);
    }

    @Override
    public boolean containsCompassItemManager(CompassItemManager<?> compassItemManager) {
        return compassItemManagers.contains(compassItemManager);
    }

    @Override
    public void setSettings(CompassSettings compassSettings) {
        // Replaces the whole settings object; managers read it through getSettings and so see the
        // new one on their next render.
        this.compassSettings = compassSettings;
    }

    @Override
    public CompassSettings getSettings() {
        return compassSettings;
    }

    private float computeXOffsetForRotation(float yaw) {
        // Converts a yaw to pixels, with 180 degrees equal to one compass width; for example, 45
        // degrees on a 160-pixel compass is 40 pixels.
        return normalizeYaw(yaw) * getSize().width;
    }

    /**
     * Scale an input yaw so that 180 degrees maps to 1.
     *
     * @param yaw Yaw to normalize
     * @return Normalized yaw
     */
    private float normalizeYaw(float yaw) {
        return yaw / 180f;
    }

}
