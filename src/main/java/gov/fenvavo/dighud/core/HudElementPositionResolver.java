/*
 * Decides how a collection places its children. firstPosition defaults to the collection's own
 * position, and none puts every child on that same point.
 */
package gov.fenvavo.dighud.core;

import net.minecraft.class_241;

public interface HudElementPositionResolver<T extends HudElement> {

	public default class_241 firstPosition(T first, class_241 pos) {
		return pos;
	}
	
	public class_241 nextPosition(T prev, class_241 prevPos, T next);
	
	public static <T extends HudElement> HudElementPositionResolver<T> none() {
		return (prev, prevPos, next) -> prevPos;
	}
	
}
