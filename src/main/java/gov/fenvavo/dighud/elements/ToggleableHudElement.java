/*
 * Wraps another element, forwarding drawing and size while adding an extra visibility condition.
 * The condition is a supplier read on every shouldRender call. When the condition is false the
 * wrapper reports itself as hidden.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.core.common.Toggleable;

import java.awt.Dimension;
import java.util.function.Supplier;

import net.minecraft.class_241;

public class ToggleableHudElement<T extends HudElement> implements HudElement
{
    protected final T delegate;
    private final Supplier<Boolean> shouldRender;

    public ToggleableHudElement(T delegate, Toggleable toggleable)
    {
        // The method reference reads the toggle's state on each shouldRender call, not once at
        // construction.
        this(delegate, toggleable::isEnabled);
    }

    public ToggleableHudElement(T delegate, Supplier<Boolean> shouldRender)
    {
        this.delegate = delegate;
        this.shouldRender = shouldRender;
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position)
    {
        delegate.render(event, position);
    }

    @Override
    public Dimension getSize()
    {
        return delegate.getSize();
    }

    @Override
    public boolean shouldRender()
    {
        // The && short-circuits, so the delegate's own check runs only while the external
        // condition is true.
        return shouldRender.get() && delegate.shouldRender();
    }

    public T getDelegate()
    {
        return delegate;
    }
}
