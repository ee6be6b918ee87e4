/*
 * Wraps a DigPoint as a positional compass item. Its position is read through getPos on each
 * request, and its HUD element is a DigPointHudElement for the same point.
 */
package gov.fenvavo.digpoints.compass;

import gov.fenvavo.digcompass.items.PositionalCompassItem;
import gov.fenvavo.digpoints.hud.DigPointHudElement;
import gov.fenvavo.digpoints.model.DigPoint;

import java.util.Objects;

public class DigPointCompassItem extends PositionalCompassItem
{
	private final DigPoint digPoint;

	public DigPointCompassItem(DigPoint digPoint)
	{
		super(digPoint::getPos, new DigPointHudElement(digPoint));
		this.digPoint = digPoint;
	}

	/**
	 * Equality and hash both depend only on the wrapped point, so two items wrapping equal points
	 * count as the same item.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null || getClass() != o.getClass())
			return false;
		DigPointCompassItem that = (DigPointCompassItem) o;
		return digPoint.equals(that.digPoint);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(digPoint);
	}

	public DigPoint getDigPoint()
	{
		return digPoint;
	}
}
