/*
 * Draws a cluster of compass dig points as two small unshadowed lines: the number of points in the
 * cluster, with the word "Points" below it. Both lines are centred on the wider of the two. The
 * count text is read from the inherited cluster each time it is drawn.
 */
package gov.fenvavo.digpoints.hud;

import gov.fenvavo.digcompass.hud.ClusteredItemHudElement;
import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digpoints.compass.DigPointCompassItem;

import java.awt.Dimension;

import net.minecraft.class_241;

public class ClusteredDigPointHudElement extends ClusteredItemHudElement<DigPointCompassItem>
{
	private final TextHudElement pointsText;
	private final TextHudElement countText;

	public ClusteredDigPointHudElement()
	{
		pointsText = new TextHudElement("Points");
		pointsText.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
		pointsText.setShadow(false);
		countText = new TextHudElement(this::getCountText);
		countText.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
		countText.setShadow(false);
	}

	@Override
	public void render(EventRenderIngameHud event, class_241 position)
	{
		Dimension size = getSize();
		// Example: a size width of 30 and a count width of 10 places the count at position x plus
		// 10.
		class_241 tempPosition = new class_241(position.field_1343 + size.width * 0.5f - countText.getSize().width * 0.5f, position.field_1342);
		countText.render(event, tempPosition);
		// The label sits directly below the count, offset by the count's height.
		tempPosition = new class_241(position.field_1343 + size.width * 0.5f - pointsText.getSize().width * 0.5f, position.field_1342 + countText.getSize().height);
		pointsText.render(event, tempPosition);
	}

	@Override
	public Dimension getSize()
	{
		// Width is that of the wider line, and height is the two heights stacked with no gap.
		int width = Math.max(pointsText.getSize().width, countText.getSize().width);
		int height = pointsText.getSize().height + countText.getSize().height;
		return new Dimension(width, height);
	}

	@Override
	public boolean shouldRender()
	{
		// The cluster element always asks to be drawn and does not check its text elements.
		return true;
	}

	private String getCountText()
	{
		return String.valueOf(cluster.size());
	}
}
