/*
 * Exposes the compass's tunable settings as feature properties and connects them to the shared
 * Compass settings object once, in init.
 */
package gov.fenvavo.digcompass.features;

import gov.fenvavo.digcompass.core.Compass;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.core.feature.property.BasicDigProperty;
import gov.fenvavo.digmod.core.feature.property.DigProperty;

@SuppressWarnings("unused")
public class CompassFeature extends ToggleableDigFeature {
    private final Compass compass;
    private DigProperty<Double> minRenderDistance =
        new BasicDigProperty<>(Double.class,"minRenderDistance", 2d);
    private DigProperty<Double> maxRenderDistance =
        new BasicDigProperty<>(Double.class,"maxRenderDistance", 1000d);
    private DigProperty<Boolean> shouldCluster =
        new BasicDigProperty<>(Boolean.class, "shouldCluster", false);
    private DigProperty<Double> compassWidth = new BasicDigProperty<>(Double.class, "width", 160.0);

    public CompassFeature(Compass compass) {
        super("compass", true);
        this.compass = compass;
        // Registers all four properties with the base feature in the constructor, so they already
        // exist when init wires their getters into the compass.
        addProperties(minRenderDistance, maxRenderDistance, shouldCluster, compassWidth);
    }

    @Override
    public void init() {
        // Method references are passed instead of current values, so the compass reads the live
        // enabled flag and property values on every query and later property edits take effect
        // without calling init again.
        compass.getSettings().setEnabled(this::isEnabled);
        compass.getSettings().setMinRenderDistance(minRenderDistance::get);
        compass.getSettings().setMaxRenderDistance(maxRenderDistance::get);
        compass.getSettings().setShouldCluster(shouldCluster::get);
        compass.getSettings().setCompassWidth(compassWidth::get);
    }
}
