/*
 * Draws a background element with a line along its bottom edge, and reports a size one unit taller
 * than the parent's. The underline color comes from a supplier read on each render.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;
import java.util.function.Supplier;

import net.minecraft.class_241;

public class UnderlinedBackgroundHudElement<T extends HudElement> extends BackgroundHudElement<T>
{
    private static final Supplier<Integer> DEFAULT_UNDERLINE_COLOR = () -> 0xBFFFFFFF;
    private Supplier<Integer> underlineColor;

    public UnderlinedBackgroundHudElement(T delegate)
    {
        this(DEFAULT_UNDERLINE_COLOR, delegate);
    }

    public UnderlinedBackgroundHudElement(Supplier<Integer> underlineColor, T delegate)
    {
        super(delegate);
        this.underlineColor = underlineColor;
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position)
    {
        super.render(event, position);
        // Uses the parent size, not this class's taller size, so the line sits at position +
        // delegate height, inside the extra unit getSize adds. With a height of 9, getSize reports
        // 10 and the line is drawn at field_1342 + 9.
        Dimension size = super.getSize();
        DigRenderer.drawHorizontalLine(event.matrixStack, (int) position.field_1343, (int) position.field_1343 + size.width, (int) position.field_1342 + size.height,
                underlineColor.get());
    }

    @Override
    public Dimension getSize()
    {
        Dimension delegateSize = super.getSize();
        // The extra unit of height makes room for the underline in layout.
        return new Dimension(delegateSize.width, delegateSize.height + 1);
    }

    public Supplier<Integer> getUnderlineColor()
    {
        return underlineColor;
    }

    public void setUnderlineColor(Supplier<Integer> underlineColor)
    {
        this.underlineColor = underlineColor;
    }
}
