/*
 * Static factories for anchors relative to the screen. Each anchor reads the screen size every
 * time it is evaluated.
 */
package gov.fenvavo.dighud.core;

import gov.fenvavo.digmod.utils.DigUtils;
import gov.fenvavo.digmod.utils.GameUtils;

import net.minecraft.class_241;

public class ScreenAnchors {

	private ScreenAnchors() {
	}

	public static <T extends HudElement> HudElementAnchor<T> topLeft() {
		return hudElement -> class_241.field_1340;
	}

	public static <T extends HudElement> HudElementAnchor<T> topRight() {
		// Right-aligned by subtracting the element's width. The y value comes from
		// GameUtils.getVanillaStatusEffectsOffset.
		return hudElement -> new class_241(GameUtils.getScreenWidth() - hudElement.getSize().width,
				GameUtils.getVanillaStatusEffectsOffset());
	}

	public static <T extends HudElement> HudElementAnchor<T> topCenter() {
		// The element's size is not subtracted here or in center, so the element's top-left corner
		// sits at the midpoint.
		return hudElement -> new class_241(GameUtils.getScreenWidth() * 0.5f, DigUtils.getBossBarHeight());
	}

	public static <T extends HudElement> HudElementAnchor<T> center() {
		return hudElement -> new class_241(GameUtils.getScreenWidth() * 0.5f, GameUtils.getScreenHeight() * 0.5f);
	}
	
}
