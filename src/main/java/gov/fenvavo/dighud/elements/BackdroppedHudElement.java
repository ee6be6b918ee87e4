/*
 * Wraps another element and draws a vertical gradient strip, backdropHeight pixels tall and as
 * wide as the wrapped element, directly beneath it. Visibility passes through to the delegate, and
 * the reported height grows by the height of the strip.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.utils.ColorUtils;

import java.awt.Dimension;

import net.minecraft.class_241;

public class BackdroppedHudElement<T extends HudElement> implements HudElement {
	
	public static final int DEFAULT_BACKDROP_COLOR = ColorUtils.toARGB(Integer.MIN_VALUE, 48f / 255);
	
	public static final int DEFAULT_BACKDROP_HEIGHT = 2;
	
	protected final T delegate;
	protected int backdropColor;
	protected int backdropHeight;
	
	public BackdroppedHudElement(T delegate) {
		this(delegate, DEFAULT_BACKDROP_COLOR, DEFAULT_BACKDROP_HEIGHT);
	}
	
	public BackdroppedHudElement(T delegate, int backdropColor, int backdropHeight) {
		this.delegate = delegate;
		this.backdropColor = backdropColor;
		this.backdropHeight = backdropHeight;
	}

	@Override
	public void render(EventRenderIngameHud event, class_241 position) {
		delegate.render(event, position);
		// The size is read after the delegate is drawn, so the strip follows whatever size the
		// delegate reports for this frame.
		Dimension delegateSize = delegate.getSize();
		
		// The strip starts at the delegate's bottom edge, so it never overlaps the delegate.
		class_241 belowTheDelegate = new class_241(position.field_1343, position.field_1342 + delegateSize.height);
		Dimension backdropSize = new Dimension(delegateSize.width, backdropHeight);

		// The gradient runs between backdropColor and 0.
		DigRenderer.drawVerticalGradientRectangle(event.matrixStack, belowTheDelegate, backdropSize, backdropColor, 0);
	}

	@Override
	public Dimension getSize() {
		Dimension delegateSize = delegate.getSize();
		// The strip is counted in the height so a surrounding collection leaves room for it. With
		// the default height of 2, a 16x16 delegate reports 16x18.
		return new Dimension(delegateSize.width, delegateSize.height + backdropHeight);
	}
	
	@Override
	public boolean shouldRender() {
		return delegate.shouldRender();
	}

	public T getDelegate() {
		return delegate;
	}

	public int getBackdropColor() {
		return backdropColor;
	}

	public void setBackdropColor(int backdropColor) {
		this.backdropColor = backdropColor;
	}

	public int getBackdropHeight() {
		return backdropHeight;
	}

	public void setBackdropHeight(int backdropHeight) {
		this.backdropHeight = backdropHeight;
	}

}
