/*
 * Compass item with a constant yaw and HUD element that is always eligible to render, whatever
 * distances are passed in.
 */
package gov.fenvavo.digcompass.items;

import gov.fenvavo.digcompass.core.CompassItem;
import gov.fenvavo.dighud.core.HudElement;

import java.util.function.Supplier;

import net.minecraft.class_3532;

public class FixedCompassItem implements CompassItem {

    private final float yaw;
    private final HudElement hudElement;

    public FixedCompassItem(float yaw, HudElement hudElement) {
        // The yaw goes through class_3532.method_15393 here and again in getYaw, so the stored
        // field and the returned value get the same treatment.
        this.yaw = class_3532.method_15393(yaw);
        this.hudElement = hudElement;
    }

    @Override
    public float getYaw() {
        return class_3532.method_15393(yaw);
    }

    @Override
    public HudElement getHudElement() {
        return hudElement;
    }

    @Override
    public boolean shouldRender(Supplier<Double> minRenderDistance, Supplier<Double> maxRenderDistance) {
        return true;
    }
}
