/*
 * Stacks HUD elements in a column, each centred on the field_1343 value its anchor gives.
 * firstPosition takes field_1343 from the anchor and field_1342 from the given position.
 * nextPosition steps field_1342 from the previous element's position by that element's height plus
 * padding. It takes field_1343 from each element's own anchor, so elements stay centred even when
 * their widths differ.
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
public class CenteredVerticalPositionResolver<T extends HudElement> implements HudElementPositionResolver<T>
{
    public static final int UP = -1;
    public static final int DOWN = 1;

    private final int elementPadding;
    private final int direction;
    private final HudElementAnchor<T> anchor;

    public CenteredVerticalPositionResolver(final HudElementAnchor<T> anchor, final int elementPadding)
    {
        this(anchor, elementPadding, DOWN);
    }

    public CenteredVerticalPositionResolver(final HudElementAnchor<T> anchor, final int elementPadding, final int direction)
    {
        this.anchor = anchor;
        this.elementPadding = elementPadding;
        this.direction = direction;
    }

    @Override
    public class_241 firstPosition(final T first, final class_241 pos)
    {
        // Moving back by half the width centres the element on the anchor: with an anchor value of
        // 100 and a width of 40, the result is 80.
        return new class_241(this.anchor.getPosition(first).field_1343 - first.getSize().width * 0.5F, pos.field_1342);
    }

    @Override
    public class_241 nextPosition(final T previous, final class_241 prevPos, final T next)
    {
        final Dimension previousSize = previous.getSize();
        // With a previous height of 10, padding 2 and direction UP, a previous field_1342 of 50
        // becomes 50 - 12 = 38.
        final int offset = previousSize.height + this.elementPadding;

        return new class_241(this.anchor.getPosition(next).field_1343 - next.getSize().width * 0.5F, prevPos.field_1342 + (offset * this.direction));
    }
}
