/*
 * Stacks HUD elements in a column, taking each element's field_1343 straight from its anchor
 * instead of from the previous position. firstPosition pairs the anchor's field_1343 with the
 * field_1342 of the given position. nextPosition steps field_1342 from the previous position by
 * the previous element's height plus padding, times the direction. Elements whose anchors give
 * different field_1343 values therefore line up on their own anchors, not on each other.
 */
package gov.fenvavo.dighud.resolvers;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementAnchor;
import gov.fenvavo.dighud.core.HudElementPositionResolver;

import java.awt.Dimension;

import net.minecraft.class_241;

/**
 * Plots HUD elements relative to the position of the previous element.
 *
 * @param <T> the types of HUD elements to plot with positioning
 */
public class XAnchoredVerticalPositionResolver<T extends HudElement> implements HudElementPositionResolver<T>
{
    public static final int UP = -1;
    public static final int DOWN = 1;

    private final int elementPadding;
    private final int direction;
    private final HudElementAnchor<T> anchor;

    public XAnchoredVerticalPositionResolver(final HudElementAnchor<T> anchor)
    {
        // The default padding is 2, and the direction is DOWN.
        this(anchor, 2);
    }

    public XAnchoredVerticalPositionResolver(final HudElementAnchor<T> anchor, final int elementPadding)
    {
        this(anchor, elementPadding, DOWN);
    }

    public XAnchoredVerticalPositionResolver(final HudElementAnchor<T> anchor, final int elementPadding, final int direction)
    {
        this.anchor = anchor;
        this.elementPadding = elementPadding;
        this.direction = direction;
    }

    @Override
    public class_241 firstPosition(final T first, final class_241 pos)
    {
        return new class_241(this.anchor.getPosition(first).field_1343, pos.field_1342);
    }

    @Override
    public class_241 nextPosition(final T previous, final class_241 prevPos, final T next)
    {
        final Dimension previousSize = previous.getSize();
        // With a previous height of 8, padding 2 and direction UP, a previous field_1342 of 100
        // becomes 90.
        final int offset = previousSize.height + this.elementPadding;

        // The anchor is asked again for each element, so field_1343 follows that element and not
        // the previous one.
        return new class_241(this.anchor.getPosition(next).field_1343, prevPos.field_1342 + (offset * this.direction));
    }
}
