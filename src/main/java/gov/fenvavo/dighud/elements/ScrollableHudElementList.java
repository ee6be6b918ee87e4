/*
 * Shows a sliding window of windowForElements entries taken from the renderable elements, moved by
 * a scroll offset. The setters clamp that offset to the range 0 to (size - window). The inherited
 * front insertion keeps index 0 newest, and rendering walks indices downwards, so index 0 is drawn
 * last. The scroll helpers convert between offsets and percentages through the same maximum.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementPositionResolver;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_241;

public class ScrollableHudElementList<T extends HudElement> extends LimitedHudElementList<T>
{
    /**
     * Passed as the inherited maximum; any negative value disables the inherited size cap.
     */
    public static final int NO_MAX_ELEMENTS = -1;
    private int scrollIndexOffset;
    private int windowForElements;

    public ScrollableHudElementList(HudElementPositionResolver<T> positionResolver, int windowForElements)
    {
        this(positionResolver, windowForElements, NO_MAX_ELEMENTS);
    }

    public ScrollableHudElementList(HudElementPositionResolver<T> positionResolver, int windowForElements,
            int maxElements)
    {
        super(positionResolver, maxElements);
        this.windowForElements = windowForElements;
    }

    @Override
    public void forEachRenderableElement(HudElementPositionResolver<T> positionResolver, class_241 position,
            BiConsumer<T, class_241> consumer)
    {
        List<T> hudElements = getRenderableElements();
        if (!hudElements.isEmpty())
        {
            position = positionResolver.firstPosition(hudElements.get(0), position);
        }
        int count = 0;
        // The offset is clamped again here because the list may have shrunk since it was set. With
        // a window of 3, 5 elements and offset 2, start is 2 + 2 = 4, and indices 4, 3 and 2 are
        // drawn.
        int start = windowForElements - 1 + Math.min(scrollIndexOffset, getMaxScrollIndexOffset());
        // When everything fits in the window, drawing starts at the last index and covers all
        // elements. An empty list gives start -1, so the loop does not run.
        if (hudElements.size() <= windowForElements)
            start = hudElements.size() - 1;
        for (int i = start; count < windowForElements && i >= 0 && i < hudElements.size(); count++, i--)
        {
            T hudElement = hudElements.get(i);
            consumer.accept(hudElement, position);
            // The next position is computed from the element just drawn and the one at the next
            // lower index, only when such an element exists.
            if (i - 1 >= 0)
            {
                position = positionResolver.nextPosition(hudElement, position, hudElements.get(i - 1));
            }
        }
    }

    public void scroll(int amount)
    {
        // Delegates to the clamping setter, so scrolling past either end stops at 0 or at the
        // maximum.
        setScrollIndexOffset(getScrollIndexOffset() + amount);
    }

    public void setScrollPercentage(float scrollPercentage)
    {
        // The cast truncates toward zero. A percentage of 0.7 with a maximum of 4 gives 2.8, so
        // the offset becomes 2.
        setScrollIndexOffset((int) (scrollPercentage * getMaxScrollIndexOffset()));
    }

    public float getScrollPercentage()
    {
        return (float) scrollIndexOffset / (float) getMaxScrollIndexOffset();
    }

    public boolean canScroll()
    {
        return getRenderableElements().size() > windowForElements;
    }

    public int getMaxScrollIndexOffset()
    {
        // Ten renderable elements and a window of 4 give 6. A list that fits in the window gives
        // 0.
        return Math.max(0, getRenderableElements().size() - windowForElements);
    }

    public void setScrollIndexOffset(int scrollIndexOffset)
    {
        int maxStartIndex = getMaxScrollIndexOffset();
        if (scrollIndexOffset >= maxStartIndex)
            scrollIndexOffset = maxStartIndex;
        if (scrollIndexOffset < 0)
            scrollIndexOffset = 0;
        this.scrollIndexOffset = scrollIndexOffset;
    }

    public int getScrollIndexOffset()
    {
        return scrollIndexOffset;
    }

    public int getWindowForElements()
    {
        return windowForElements;
    }

    public void setWindowForElements(int windowForElements)
    {
        // Does not reclamp the offset; forEachRenderableElement limits it against the new maximum
        // when it next draws.
        this.windowForElements = windowForElements;
    }
}
