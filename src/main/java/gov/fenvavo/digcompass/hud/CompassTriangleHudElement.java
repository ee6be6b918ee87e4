/*
 * Renders a flat-coloured triangle with no texture, whose reported size always equals the width
 * and height given at construction.
 */
package gov.fenvavo.digcompass.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;

import net.minecraft.class_1159;
import net.minecraft.class_241;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;

// Draws a triangle pointing down.
public class CompassTriangleHudElement implements HudElement {
    private final int width;
    private final int height;
    private final int color;
    private Dimension size;

    public CompassTriangleHudElement(int width, int height, int color) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.size = new Dimension(width, height);
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position) {
        // Unpacks the colour as 0xAARRGGBB into channels from 0 to 1. For 0x80FF0000, a is 128/255
        // ≈ 0.50, r is 1, and g and b are 0. The & 255 mask keeps colours with the top bit set
        // correct after the sign-extending shift.
        float a = (color >> 24 & 255) / 255.0F;
        float r = (color >> 16 & 255) / 255.0F;
        float g = (color >> 8 & 255) / 255.0F;
        float b = (color & 255) / 255.0F;

        class_1159 modelMatrix = event.matrixStack.method_23760().method_23761();
        class_287 bufferBuilder = class_289.method_1348().method_1349();
        // Blending is turned on so the alpha channel takes effect, and texturing is turned off so
        // the vertices draw as plain colour; both are switched back after drawing.
        RenderSystem.enableBlend();
        RenderSystem.disableTexture();
        RenderSystem.defaultBlendFunc();
        bufferBuilder.method_1328(4, class_290.field_1576);

        // Vertices go top-left, bottom-centre, top-right. For width 10 and height 6 at (x, y),
        // they are (x, y), (x+5, y+6) and (x+10, y).
        bufferBuilder.method_22918(modelMatrix, position.field_1343, position.field_1342, 0.f)
            .method_22915(r, g, b, a).method_1344();
        bufferBuilder.method_22918(modelMatrix, position.field_1343 + (width / 2.f), position.field_1342 + (height), 0.f)
            .method_22915(r, g, b, a).method_1344();
        bufferBuilder.method_22918(modelMatrix, position.field_1343 + (width), position.field_1342, 0.f)
            .method_22915(r, g, b, a).method_1344();
        bufferBuilder.method_1326();
        class_286.method_1309(bufferBuilder);
        RenderSystem.enableTexture();
        RenderSystem.disableBlend();
    }

    @Override
    public Dimension getSize() {
        return size;
    }

    @Override
    public boolean shouldRender() {
        return true;
    }
}
