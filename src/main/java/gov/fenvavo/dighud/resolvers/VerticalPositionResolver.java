/*
 * Stacks HUD elements in a column. Only the step between consecutive elements is defined here:
 * field_1342 moves by the previous element's height plus padding, and field_1343 is copied from
 * the previous position. Direction multiplies the step, so DOWN moves forward, UP moves back, and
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
public class VerticalPositionResolver<T extends HudElement> implements HudElementPositionResolver<T>
{
    public static final int UP = -1;
    public static final int DOWN = 1;

    private final int elementPadding;
    private final int direction;

    public VerticalPositionResolver()
    {
        // The default padding is 2, and the direction is DOWN.
        this(2);
    }

    public VerticalPositionResolver(final int elementPadding)
    {
        this(elementPadding, DOWN);
    }

    public VerticalPositionResolver(final int elementPadding, final int direction)
    {
        this.elementPadding = elementPadding;
        this.direction = direction;
    }

    @Override
    public class_241 nextPosition(final T previous, final class_241 prevPos, final T next)
    {
        final Dimension previousSize = previous.getSize();
        // With a previous height of 12 and padding 2, moving DOWN from 20 gives 34.
        final int offset = previousSize.height + this.elementPadding;

        return new class_241(prevPos.field_1343, prevPos.field_1342 + (offset * this.direction));
    }
}
