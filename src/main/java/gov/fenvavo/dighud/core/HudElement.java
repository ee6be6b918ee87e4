/*
 * Contract that every HUD piece implements: draw at a given position, report a size for layout,
 * and say whether to draw right now.
 */
package gov.fenvavo.dighud.core;

import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;

import net.minecraft.class_241;

public interface HudElement {

	public void render(EventRenderIngameHud event, class_241 position);
	
	public Dimension getSize();
	
	public boolean shouldRender();
	
}
