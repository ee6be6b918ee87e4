/*
 * Draws a background element with a one-line outline on all four edges. The parent's render runs
 * first, so the outline is drawn over the background and delegate. The rectangle comes from
 * getSize at position, with the float coordinates cast to int. The outline color supplier is read
 * once per edge, four times per frame.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;
import java.util.function.Supplier;

import net.minecraft.class_241;

public class OutlinedBackgroundHudElement<T extends HudElement> extends BackgroundHudElement<T>
{
    private static final int OUTLINE_THICKNESS = 1;
    private Supplier<Integer> outlineColor;

    public OutlinedBackgroundHudElement(Supplier<Integer> outlineColor, T delegate)
    {
        super(delegate);
        this.outlineColor = outlineColor;
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position)
    {
        super.render(event, position);
        Dimension size = getSize();
        // The bottom and right edges sit at position + size, while the top and left edges sit at
        // position itself. For a 20 by 10 size at (5, 5), the horizontal lines run from 5 to 25 at
        // 15 and at 5.
        DigRenderer.drawHorizontalLine(event.matrixStack, (int) position.field_1343, (int) position.field_1343 + size.width, (int) position.field_1342 + size.height,
                outlineColor.get());
        DigRenderer.drawHorizontalLine(event.matrixStack, (int) position.field_1343, (int) position.field_1343 + size.width, (int) position.field_1342,
                outlineColor.get());

        DigRenderer.drawVerticalLine(event.matrixStack, (int) (position.field_1343), (int) position.field_1342, (int) position.field_1342 + size.height,
                outlineColor.get());
        DigRenderer.drawVerticalLine(event.matrixStack, (int) position.field_1343 + size.width, (int) position.field_1342,
                (int) position.field_1342 + size.height, outlineColor.get());
    }

    public Supplier<Integer> getOutlineColor()
    {
        return outlineColor;
    }

    public void setOutlineColor(Supplier<Integer> outlineColor)
    {
        this.outlineColor = outlineColor;
    }
}
