/*
 * Draws an item stack supplied on demand at a fixed 16x16 size through DigRenderer.drawItemStack,
 * casting the position to whole pixels.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;
import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_241;

public class ItemStackHudElement implements HudElement {

	private static final Dimension ITEM_STACK_DIMENSION = new Dimension(16, 16);
	
	private final Supplier<class_1799> itemStack;
	
	public ItemStackHudElement(Supplier<class_1799> itemStack) {
		this.itemStack = itemStack;
	}
	
	@Override
	public void render(EventRenderIngameHud event, class_241 position) {
		DigRenderer.drawItemStack(itemStack.get(), (int) position.field_1343, (int) position.field_1342);
	}

	@Override
	public Dimension getSize() {
		return ITEM_STACK_DIMENSION;
	}

	@Override
	public boolean shouldRender() {
		// The supplier is read twice. A null stack, or one for which method_7960 is true, hides
		// the element, so a collection skips it and leaves no gap.
		return itemStack.get() != null && !itemStack.get().method_7960();
	}

	public Supplier<class_1799> getItemStack() {
		return itemStack;
	}
	
}
