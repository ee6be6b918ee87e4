/*
 * A compass mark: a yaw, the hud element drawn for it, and a distance-based visibility test.
 */
package gov.fenvavo.digcompass.core;

import gov.fenvavo.dighud.core.HudElement;

import java.util.function.Supplier;

public interface CompassItem {
    float getYaw();
    HudElement getHudElement();
    boolean shouldRender(Supplier<Double> minRenderDistance, Supplier<Double> maxRenderDistance);
}
