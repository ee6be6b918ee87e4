/*
 * Wraps another element in a filled rectangle that extends backgroundPaddingX to the left and
 * right and backgroundPaddingY above and below. The rectangle is drawn first and the delegate on
 * top of it, shifted by the padding. The reported size includes both pads on each axis, and
 * visibility comes from the delegate.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;

import net.minecraft.class_241;

public class BackgroundHudElement<T extends HudElement> implements HudElement {

	protected final T delegate;
	protected int backgroundColor;
	protected int backgroundPaddingX;
	protected int backgroundPaddingY;
	
	public BackgroundHudElement(T delegate) {
		// Integer.MIN_VALUE is the int with only its top bit set, 0x80000000. Padding defaults to
		// 2 on every side.
		this(delegate, Integer.MIN_VALUE, 2);
	}
	
	public BackgroundHudElement(T delegate, int backgroundColor, int backgroundPadding) {
		// A single padding value applies to both axes.
		this(delegate, backgroundColor, backgroundPadding, backgroundPadding);
	}
	
	public BackgroundHudElement(T delegate, int backgroundColor, int backgroundPaddingX, int backgroundPaddingY) {
		this.delegate = delegate;
		this.backgroundColor = backgroundColor;
		this.backgroundPaddingX = backgroundPaddingX;
		this.backgroundPaddingY = backgroundPaddingY;
	}

	@Override
	public void render(EventRenderIngameHud event, class_241 position) {
		// The background is drawn before the delegate so the delegate stays visible on top.
		// getSize is recomputed on every call, so the rectangle follows the delegate's current
		// size.
		DigRenderer.drawRectangle(event.matrixStack, position, getSize(), backgroundColor);
		delegate.render(event, new class_241(position.field_1343 + backgroundPaddingX, position.field_1342 + backgroundPaddingY));
	}

	@Override
	public Dimension getSize() {
		Dimension delegateSize = delegate.getSize();
		// Padding counts on both sides. Example: a 40x9 delegate with padding 2 gives 44x13.
		return new Dimension(delegateSize.width + backgroundPaddingX * 2, delegateSize.height + backgroundPaddingY * 2);
	}
	
	@Override
	public boolean shouldRender() {
		return delegate.shouldRender();
	}

	public T getDelegate() {
		return delegate;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getBackgroundPaddingX() {
		return backgroundPaddingX;
	}

	public void setBackgroundPaddingX(int backgroundPaddingX) {
		this.backgroundPaddingX = backgroundPaddingX;
	}

	public int getBackgroundPaddingY() {
		return backgroundPaddingY;
	}

	public void setBackgroundPaddingY(int backgroundPaddingY) {
		this.backgroundPaddingY = backgroundPaddingY;
	}
	
}
