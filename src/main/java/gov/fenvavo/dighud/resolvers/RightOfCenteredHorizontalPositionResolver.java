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
public class RightOfCenteredHorizontalPositionResolver<T extends HudElement> implements HudElementPositionResolver<T>
{
    public static final int LEFT = -1;
    public static final int RIGHT = 1;

    private final int elementPadding;
    private final int direction;
    private final HudElementAnchor<T> anchor;

    public RightOfCenteredHorizontalPositionResolver(final HudElementAnchor<T> anchor, final int elementPadding)
    {
        this(anchor, elementPadding, RIGHT);
    }

    public RightOfCenteredHorizontalPositionResolver(final HudElementAnchor<T> anchor, final int elementPadding, final int direction)
    {
        this.anchor = anchor;
        this.elementPadding = elementPadding;
        this.direction = direction;
    }

    @Override
    public class_241 firstPosition(final T first, final class_241 pos)
    {
        // Puts the first element's left edge on the anchor and centers it on the anchor's
        // field_1342. A height of 10 at anchor (100, 50) gives (100, 45).
        return new class_241(this.anchor.getPosition(first).field_1343, this.anchor.getPosition(first).field_1342 - first.getSize().height * 0.5F);
    }

    @Override
    public class_241 nextPosition(final T previous, final class_241 prevPos, final T next)
    {
        final Dimension size = next.getSize();
        // The step is the previous element's width plus padding. For a width of 30 and padding 2,
        // the next element moves 32 in the given direction.
        final int offset = previous.getSize().width + this.elementPadding;

        // field_1342 is recentered on each element's own anchor.
        return new class_241(prevPos.field_1343 + (offset * this.direction), this.anchor.getPosition(next).field_1342 - size.height * 0.5F);
    }
}
