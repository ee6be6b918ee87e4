package gov.fenvavo.digmod.module.hud;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.elements.BackdroppedHudElement;
import gov.fenvavo.dighud.elements.BackgroundHudElement;

import java.awt.Dimension;

/**
 * Wraps the delegate in a BackgroundHudElement and adds a backdrop around that.
 */
public class StylizedBackgroundHudElement<T extends HudElement> extends BackdroppedHudElement<BackgroundHudElement<T>> {
    public StylizedBackgroundHudElement(T delegate) {
        super(new BackgroundHudElement<>(delegate));
    }

    /**
     * Reports the wrapped element's size, so the backdrop adds no space to the layout.
     */
    @Override
    public Dimension getSize() {
        return delegate.getSize();
    }
}
