/*
 * Lays HUD elements out in a row. Only the step between consecutive elements is defined here:
 * field_1343 moves by the previous element's width plus padding, and field_1342 is copied from the
 * previous position. Direction multiplies the step, so RIGHT moves forward, LEFT moves back, and
 * any other value scales the step.
 */
package gov.fenvavo.dighud.resolvers;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementPositionResolver;

import java.awt.Dimension;

import net.minecraft.class_241;

/**
 * Plots HUD elements relative to the position of the previous element.
 *
 * @param <T> the types of HUD elements to plot with positioning
 */
public class HorizontalPositionResolver<T extends HudElement> implements HudElementPositionResolver<T>
{
    public static final int LEFT = -1;
    public static final int RIGHT = 1;

    private final int elementPadding;
    private final int direction;

    public HorizontalPositionResolver()
    {
        // The default padding is 2, and the direction is RIGHT.
        this(2);
    }

    public HorizontalPositionResolver(final int elementPadding)
    {
        this(elementPadding, RIGHT);
    }

    public HorizontalPositionResolver(final int elementPadding, final int direction)
    {
        this.elementPadding = elementPadding;
        this.direction = direction;
    }

    @Override
    public class_241 nextPosition(final T previous, final class_241 prevPos, final T next)
    {
        final Dimension previousSize = previous.getSize();
        // With a previous width of 30 and padding 2, moving RIGHT from 10 gives 42.
        final int offset = previousSize.width + this.elementPadding;

        return new class_241(prevPos.field_1343 + (offset * this.direction), prevPos.field_1342);
    }
}
