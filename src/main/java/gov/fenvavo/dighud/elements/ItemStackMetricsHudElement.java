/*
 * Draws an item stack and overlays its item health as small shadowed text, centered along the
 * bottom edge of the icon. The text element gets its string and color from this object through
 * method references, so both are recomputed from the current stack whenever it is drawn or
 * measured. Layout size and visibility are those of the wrapped item element.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;

import net.minecraft.class_1799;
import net.minecraft.class_241;
import net.minecraft.class_3532;

public class ItemStackMetricsHudElement implements HudElement {

	private static final int TEXT_Y_OFFSET = -1;
	private static final float MIN_HEALTH_PERCENTAGE = 0.1f;
	
	private final ItemStackHudElement delegate;
	private final BackgroundHudElement<TextHudElement> itemHealth;
	
	public ItemStackMetricsHudElement(ItemStackHudElement delegate) {
		this.delegate = delegate;
		// The zero-padded background wrapper is used only for shouldRender and getSize. render
		// draws its delegate directly, so no background rectangle appears.
		this.itemHealth = new BackgroundHudElement<>(
				new TextHudElement(this::getItemHealthColor, this::getItemHealthString),
				Integer.MIN_VALUE, 0, 0);
		this.itemHealth.getDelegate().setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
		this.itemHealth.getDelegate().setTextOffset(new class_241(0, 0));
		this.itemHealth.getDelegate().setShadow(true);
	}

	@Override
	public void render(EventRenderIngameHud event, class_241 position) {
		delegate.render(event, position);
		
		if (itemHealth.shouldRender()) {
			// The overlay appears only when method_7986 is true for the stack. Otherwise just the
			// icon is shown.
			if (delegate.getItemStack().get().method_7986()) {
				Dimension size = delegate.getSize();
				Dimension itemHealthSize = itemHealth.getSize();

				// Centered horizontally and bottom-aligned. Subtracting TEXT_Y_OFFSET of -1 moves
				// the text one pixel lower. Example: a 16x16 icon at 10,10 with 13x5 text gives x
				// = (int)(10+8-6.5) = 11 and y = 10+16-5+1 = 22.
				class_241 itemHealthPos = new class_241(
						(int) (position.field_1343 + size.width * 0.5f - itemHealthSize.width * 0.5f),
						(int) (position.field_1342 + size.height - itemHealthSize.height - TEXT_Y_OFFSET));

				itemHealth.getDelegate().render(event, itemHealthPos);
			}
		}
	}

	@Override
	public Dimension getSize() {
		return delegate.getSize();
	}

	@Override
	public boolean shouldRender() {
		return delegate.shouldRender();
	}
	
	private int getItemHealth() {
		class_1799 itemStack = delegate.getItemStack().get();
		return itemStack.method_7936() - itemStack.method_7919();
	}
	
	private float getItemHealthPercentage() {
		int health = getItemHealth();
		// Remaining health divided by method_7936, floored at 0. Example: 150 of 250 gives 0.6.
		return Math.max(0, health / (float) delegate.getItemStack().get().method_7936());
	}
	
	private String getItemHealthString() {
		float healthPercentage = getItemHealthPercentage();
		String itemHealth;
		// At or above 10% the text is a truncated whole percentage, so 0.256 becomes "25%". Below
		// that, the raw remaining count is shown instead.
		if (healthPercentage >= MIN_HEALTH_PERCENTAGE) {
			itemHealth = String.format("%d%%", (int) (healthPercentage * 100));
 		} else {
 			itemHealth = "" + getItemHealth();
 		}
		
		return itemHealth;
	}
	
	private int getItemHealthColor() {
		// Passes a third of the health fraction as the first argument, so full health gives 1/3
		// and zero health gives 0, with the other two arguments fixed at 1.
		return class_3532.method_15369(getItemHealthPercentage() / 3.0f, 1.0f, 1.0f);
	}

}
