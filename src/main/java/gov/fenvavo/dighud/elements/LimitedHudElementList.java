/*
 * Keeps a HUD element list capped at a maximum size, with newest entries first. Each added element
 * is inserted at index 0, and the tail is then cut back to maxElements. The oldest entries
 * therefore fall off first. A negative maximum turns the cap off.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.core.HudElementPositionResolver;

import java.util.List;

public class LimitedHudElementList<T extends HudElement> extends HudElementList<T>
{
    private int maxElements;

    public LimitedHudElementList(HudElementPositionResolver<T> positionResolver, int maxElements)
    {
        super(positionResolver);
        this.maxElements = maxElements;
    }

    @Override
    public boolean addElement(T hudElement)
    {
        // Inserting at the front and trimming afterwards keeps the newest entries. With a maximum
        // of 3 and [c, b, a], adding d gives [d, c, b, a], which is then cut to [d, c, b]. The
        // result is true even when an older element was dropped.
        getElements().add(0, hudElement);
        limitElements();
        return true;
    }

    /**
     * A maximum of 0 empties any non-empty list. Changing the maximum trims nothing until this
     * method runs again, either directly or through addElement.
     */
    public void limitElements()
    {
        List<T> hudElements = getElements();
        int size = hudElements.size();
        // a negative maximum means the list is unlimited
        if (maxElements >= 0 && size > maxElements)
            setElements(hudElements.subList(0, maxElements));
    }

    public int getMaxElements()
    {
        return maxElements;
    }

    public void setMaxElements(int maxElements)
    {
        this.maxElements = maxElements;
    }
}
