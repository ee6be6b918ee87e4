/*
 * Computes an element's screen position from the element itself, for example from its size.
 * withPadding wraps this anchor and shifts its result by fixed offsets, and none always gives the
 * origin.
 */
package gov.fenvavo.dighud.core;

import net.minecraft.class_241;

public interface HudElementAnchor<T extends HudElement> {

	public class_241 getPosition(T hudElement);
	
	public default HudElementAnchor<T> withPadding(float x, float y) {
		return hudElement -> {
			class_241 result = getPosition(hudElement);
			return new class_241(result.field_1343 + x, result.field_1342 + y);
		};
	}
	
	public static <HudElementType extends HudElement> HudElementAnchor<HudElementType> none() {
		return hudElement -> new class_241(0, 0);
	}
	
}
