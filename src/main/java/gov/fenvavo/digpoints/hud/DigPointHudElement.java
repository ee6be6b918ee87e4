/*
 * Draws one dig point on the compass as three stacked parts: its name, its integer distance
 * centred below, and a small up or down arrow centred below that. All three share a colour taken
 * from the point, with an alpha that rises with distance and never falls below the minimum
 * opacity. The parts are drawn only when the point is visible and on the current server and
 * dimension. Text, texture and colour are pulled through suppliers, so each frame reflects the
 * point's current distance and position.
 */
package gov.fenvavo.digpoints.hud;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.elements.TextureHudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.utils.ColorUtils;
import gov.fenvavo.digpoints.model.DigPoint;

import java.awt.Dimension;

import net.minecraft.class_241;
import net.minecraft.class_310;
import net.minecraft.class_3532;

public class DigPointHudElement implements HudElement
{
	private final DigPoint digPoint;
	private final TextureHudElement arrowHudElement;
	private final TextHudElement titleHudElement;
	private final TextHudElement distanceHudElement;
	/**
	 * Defaults to 0, so alpha depends only on distance until setMinimumOpacity is called.
	 */
	private float minimumOpacity;

	public DigPointHudElement(DigPoint digPoint)
	{
		this.digPoint = digPoint;
		// The arrow uses the up texture when the point's field_1351 is greater than the player's,
		// and the down texture otherwise. Its 16 by 16 size is scaled by 0.25.
		arrowHudElement = new TextureHudElement(() -> isDigPointAbovePlayer() ? DigHudConstants.UP_ARROW_TEXTURE : DigHudConstants.DOWN_ARROW_TEXTURE, new Dimension(16, 16), this::getAdjustedColor);
		arrowHudElement.setScale(0.25f);
		titleHudElement = new TextHudElement(this::getAdjustedColor, this::getItemText);
		titleHudElement.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
		titleHudElement.setShadow(false);
		distanceHudElement = new TextHudElement(this::getAdjustedColor, this::getItemDistanceText);
		distanceHudElement.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
		distanceHudElement.setShadow(false);
	}

	@Override
	public void render(EventRenderIngameHud event, class_241 position)
	{
		Dimension size = getSize();
		class_241 tempPosition = new class_241(position.field_1343, position.field_1342);
		// One unit of padding separates the title from the distance, and the distance from the
		// arrow.
		int padding = 1;

		titleHudElement.render(event, tempPosition);
		// The distance text is centred on the full element width from getSize. For a width of 40
		// and a text width of 12, it starts at x plus 14.
		tempPosition = new class_241(position.field_1343 + size.width * 0.5f - distanceHudElement.getSize().width * 0.5f, position.field_1342 + titleHudElement.getSize().height + padding);
		distanceHudElement.render(event, tempPosition);
		tempPosition = new class_241(position.field_1343 + size.width * 0.5f - arrowHudElement.getSize().width * 0.5f, position.field_1342 + titleHudElement.getSize().height + distanceHudElement.getSize().height + padding * 2);
		arrowHudElement.render(event, tempPosition);
	}

	@Override
	public Dimension getSize()
	{
		// Width is that of the widest of the three parts, and height is their three heights
		// summed.
		double width = Math.max(Math.max(titleHudElement.getSize().width, distanceHudElement.getSize().getWidth()), arrowHudElement.getSize().getWidth());
		double height = titleHudElement.getSize().height + distanceHudElement.getSize().height + arrowHudElement.getSize().height;
		return new Dimension((int) width, (int) height);
	}

	@Override
	public boolean shouldRender()
	{
		// If any child reports false, the whole element is hidden.
		return digPoint.isOnServerAndDimension() && digPoint.isVisible()
				&& titleHudElement.shouldRender()
				&& distanceHudElement.shouldRender()
				&& arrowHudElement.shouldRender();
	}

	protected boolean isDigPointAbovePlayer()
	{
		// Looks up the player through class_310.method_1551 on each call, so the comparison always
		// uses the current player position.
		return digPoint.getPos().field_1351 > class_310.method_1551().field_1724.method_19538().field_1351;
	}

	protected String getItemText()
	{
		return digPoint.getName();
	}

	protected String getItemDistanceText()
	{
		// Truncates toward zero, so 9.7 shows as "9".
		return "%d".formatted((int) digPoint.getPlayerDistance());
	}

	protected int getAdjustedColor()
	{
		return getAdjustedColor(digPoint);
	}

	protected int getAdjustedColor(DigPoint digPoint)
	{
		return getAdjustedColor(digPoint.getColor(), minimumOpacity, digPoint);
	}

	protected int getAdjustedColor(int color, float minOpacity, DigPoint digPoint)
	{
		// Alpha is the larger of minOpacity and the distance-based value, so raising the minimum
		// keeps close points from dropping below it.
		return ColorUtils.toARGB(color, Math.max(minOpacity, getAlphaFromDistance(digPoint, 10)));
	}

	protected float getAlphaFromDistance(DigPoint digPoint, float distance)
	{
		// Passes distance / 10, with 0 and 0.75, to method_15363; a point 5 away passes 0.5, and
		// one 20 away passes 2.
		return class_3532.method_15363(digPoint.getPlayerDistance() / distance, 0, 0.75f);
	}

	public float getMinimumOpacity()
	{
		return minimumOpacity;
	}

	public void setMinimumOpacity(float minimumOpacity)
	{
		this.minimumOpacity = minimumOpacity;
	}

	public DigPoint getDigPoint()
	{
		return digPoint;
	}
}
