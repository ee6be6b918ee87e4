/*
 * Draws a two-line label: a number above the word "Points". Each line is centred on the wider of
 * the two, and the number comes from setCount, showing 0 until it is first called.
 */
package gov.fenvavo.digcompass.hud;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;

import net.minecraft.class_241;

public class ClusteredCompassItemsHudElement implements HudElement {
    private final TextHudElement pointsText = new TextHudElement("Points");
    private final TextHudElement countText;
    private int count;

    public ClusteredCompassItemsHudElement() {
        pointsText.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
        pointsText.setShadow(false);
        // Built from a supplier, so each render reads the current count rather than the value at
        // construction.
        this.countText = new TextHudElement(this::getCountText);
        countText.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
        countText.setShadow(false);
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position) {
        Dimension size = getSize();

        // Centring example: if the block is 20 wide and the count text is 6 wide, the count starts
        // at x plus 10 minus 3, so 7 to the right.
        class_241 tempPosition = new class_241(
            position.field_1343 + (size.width * 0.5f) - (countText.getSize().width * 0.5f),
            position.field_1342);
        countText.render(event, tempPosition);

        // The label sits directly below the count, offset by the height of the count line.
        tempPosition = new class_241(
            position.field_1343 + (size.width * 0.5f) - (pointsText.getSize().width * 0.5f),
            position.field_1342 + countText.getSize().height);
        pointsText.render(event, tempPosition);
    }

    @Override
    public Dimension getSize() {
        int width = Math.max(pointsText.getSize().width, countText.getSize().width);
        int height = pointsText.getSize().height + countText.getSize().height;
        return new Dimension(width, height);
    }

    @Override
    public boolean shouldRender() {
        return true;
    }

    private String getCountText() {
        return String.valueOf(count);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
