/*
 * Compass item that follows a world position read from a supplier on every call, so yaw and
 * visibility track a moving target. Yaw comes from GameUtils relative to that position, and
 * visibility is limited to a distance band around the player.
 */
package gov.fenvavo.digcompass.items;

import gov.fenvavo.digcompass.core.CompassItem;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.utils.GameUtils;

import java.util.function.Supplier;

import net.minecraft.class_243;

public class PositionalCompassItem implements CompassItem {

    private final Supplier<class_243> position;
    private final HudElement hudElement;

    public PositionalCompassItem(Supplier<class_243> position, HudElement hudElement) {
        this.position = position;
        this.hudElement = hudElement;
    }

    @Override
    public float getYaw() {
        return GameUtils.calculateYawFacing(position.get());
    }

    @Override
    public HudElement getHudElement() {
        return hudElement;
    }

    @Override
    public boolean shouldRender(Supplier<Double> minRenderDistance, Supplier<Double> maxRenderDistance) {
        return shouldShowElement(position.get(), GameUtils.getPlayerPos(), minRenderDistance.get(), maxRenderDistance.get());
    }

    /**
     * The band is inclusive at both ends. With min 5 and max 50, a distance of exactly 50 still
     * shows and 50.1 does not.
     */
    public static boolean shouldShowElement(class_243 position, class_243 from, double minRenderDistance, double maxRenderDistance) {
        float distance = GameUtils.calculateDistanceToPosition(position, from);
        return distance >= minRenderDistance && distance <= maxRenderDistance;
    }
}
