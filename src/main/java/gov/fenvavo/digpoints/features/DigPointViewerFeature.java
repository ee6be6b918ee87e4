/*
 * Draws each dig point on the current server and dimension as two floating labels in the world,
 * its name above its distance, while the feature is enabled. Labels are placed relative to the
 * camera and scaled with distance. Depth testing is switched off around the whole loop so the
 * labels show through terrain.
 */
package gov.fenvavo.digpoints.features;

import com.mojang.blaze3d.systems.RenderSystem;

import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.digmod.api.event.EventRenderWorld;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.model.DigPoint;

import net.minecraft.class_243;
import net.minecraft.class_3532;

public class DigPointViewerFeature extends ToggleableDigFeature
{
	private final DigPointRepository repository;

	public DigPointViewerFeature(DigPointRepository repository)
	{
		super("digPointViewer", false);
		this.repository = repository;
	}

	@Override
	public void init()
	{
		subscribe(EventRenderWorld.class, this::onRenderWorld);
	}

	public void onRenderWorld(EventRenderWorld event)
	{
		if(!enabled())
			return;
		// Depth test and depth writes stay off for every label in this frame and are turned back
		// on after the loop.
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		class_243 cameraPos = GameUtils.getCameraPos();
		repository.getDigPointsOnServerAndDimension().forEach(digPoint ->
		{
			// Points whose getPlayerDistance exceeds 700 get no label.
			if(digPoint.getPlayerDistance() > 700)
				return;
			// Each axis is the point's coordinate minus the camera's, so the translation is
			// relative to the camera.
			double digPointX = digPoint.getPos().field_1352 - cameraPos.field_1352;
			double digPointY = digPoint.getPos().field_1351 - cameraPos.field_1351;
			double digPointZ = digPoint.getPos().field_1350 - cameraPos.field_1350;
			// The value passed is distance / 8, along with 1F and 50F; a point 80 away passes 10.
			float scale = class_3532.method_15363(digPoint.getPlayerDistance() / 8F, 1F, 50F);

			// The steps for this point are bracketed by method_22903 here and method_22909 at the
			// end of the lambda, so each point starts from the same matrix.
			event.matrix.method_22903();
			event.matrix.method_22904(digPointX, digPointY, digPointZ);
			event.matrix.method_22907(mc.method_1561().method_24197());
			event.matrix.method_22905(-0.025F, -0.025F, 0.025F);
			event.matrix.method_22905(scale, scale, scale);

			// Using half the string width as a negative offset centres each label on the point.
			// The name line sits one font height plus 6 above the distance line, which is at 0.
			float xOffset = -DigRenderer.getStringWidth(digPoint.getName()) * 0.5F;
			DigRenderer.drawLabelIngame(event.matrix, digPoint.getName(), digPoint.getColor(), xOffset, -(DigRenderer.getFontHeight() + 6));
			// The distance is truncated to an int, so 12.9 shows as "12".
			xOffset = -(DigRenderer.getStringWidth("%d".formatted((int) digPoint.getPlayerDistance())) * 0.5F);
			DigRenderer.drawLabelIngame(event.matrix, "%d".formatted((int) digPoint.getPlayerDistance()), digPoint.getColor(), xOffset, 0);
			event.matrix.method_22909();
		});
		// Besides restoring the depth state, the method leaves blending on and textures off on
		// exit.
		RenderSystem.enableDepthTest();
		RenderSystem.depthMask(true);
		RenderSystem.enableBlend();
		RenderSystem.disableTexture();
	}
}
