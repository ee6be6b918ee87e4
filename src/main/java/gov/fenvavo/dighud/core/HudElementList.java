/*
 * A HudElementCollection backed by a new, empty ArrayList, so children keep insertion order and
 * duplicates are allowed.
 */
package gov.fenvavo.dighud.core;

import java.util.ArrayList;
import java.util.List;

public class HudElementList<T extends HudElement> extends HudElementCollection<T, List<T>> {

	public HudElementList(HudElementPositionResolver<T> positionResolver) {
		super(new ArrayList<>(), positionResolver);
	}

}
