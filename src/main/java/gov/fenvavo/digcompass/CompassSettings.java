/*
 * Stores compass options as suppliers, so every get() returns the value at that moment rather than
 * one fixed at construction. Defaults come from CompassConstants, and each setter replaces a
 * supplier outright.
 */
package gov.fenvavo.digcompass;

import java.util.function.Supplier;

public class CompassSettings {
    private Supplier<Boolean> enabled;
    /**
     * The distance suppliers are passed unevaluated to CompassItem.shouldRender, which decides
     * when to call them.
     */
    private Supplier<Double> minRenderDistance =
            () -> CompassConstants.DEFAULT_MIN_RENDER_DISTANCE;
    private Supplier<Double> maxRenderDistance =
            () -> CompassConstants.DEFAULT_MAX_RENDER_DISTANCE;
    private Supplier<Boolean> shouldCluster;
    private Supplier<Double> compassWidth;

    public CompassSettings() {
        enabled = () -> CompassConstants.DEFAULT_ENABLED;
        shouldCluster = () -> CompassConstants.DEFAULT_SHOULD_CLUSTER;
        compassWidth = () -> CompassConstants.DEFAULT_COMPASS_WIDTH;
    }

    public Supplier<Boolean> getEnabled() {
        return enabled;
    }

    public void setEnabled(Supplier<Boolean> enabled) {
        this.enabled = enabled;
    }

    public Supplier<Double> getMinRenderDistance() {
        return minRenderDistance;
    }

    public void setMinRenderDistance(Supplier<Double> minRenderDistance) {
        this.minRenderDistance = minRenderDistance;
    }

    public Supplier<Double> getMaxRenderDistance() {
        return maxRenderDistance;
    }

    public void setMaxRenderDistance(Supplier<Double> maxRenderDistance) {
        this.maxRenderDistance = maxRenderDistance;
    }

    /**
     * Read by ClusteredCompassItemManager on every render pass to choose between clustered and
     * plain drawing.
     */
    public Supplier<Boolean> getShouldCluster() {
        return shouldCluster;
    }

    public void setShouldCluster(Supplier<Boolean> shouldCluster) {
        this.shouldCluster = shouldCluster;
    }

    public Supplier<Double> getCompassWidth() {
        return compassWidth;
    }

    /**
     * The supplier must not return null, because CompassImpl.getSize calls intValue on its result,
     * which truncates fractions such as 160.7 to 160.
     */
    public void setCompassWidth(Supplier<Double> compassWidth) {
        this.compassWidth = compassWidth;
    }
}
