/*
 * Carries what one HUD draw needs: the matrix stack, the partial tick as deltaTime, and the window
 * width and height that InGameHudMixin reads at publish time.
 */
package gov.fenvavo.digmod.api.event;

import gov.fenvavo.tukio.Event;

import net.minecraft.class_4587;

public class EventRenderIngameHud implements Event {
    public final class_4587 matrixStack;
    public final float deltaTime;
    public final int width;
    public final int height;

    public EventRenderIngameHud(class_4587 matrixStack, float deltaTime, int width, int height) {
        this.matrixStack = matrixStack;
        this.deltaTime = deltaTime;
        this.width = width;
        this.height = height;
    }
}
