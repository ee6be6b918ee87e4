/*
 * Keeps the registered features and a property streamer that loads and saves their values.
 * Features must be registered before initFeatures, which iterates the current list. initFeatures
 * runs each feature's own init first and loads stored properties afterwards, so loaded values are
 * applied on top of whatever init set. Commands call saveFeatureProperties after changing a value.
 */
package gov.fenvavo.digmod.core.feature;

import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.core.feature.property.DigFeaturePropertyStreamer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class FeatureManager implements Initializable {
    private final List<DigFeature> features;
    private final DigFeaturePropertyStreamer propertyStreamer;

    public FeatureManager() {
        this.features = new ArrayList<>();
        this.propertyStreamer = new DigFeaturePropertyStreamer();
    }

    @Override
    public void init() {
        this.propertyStreamer.init();
    }

    public void initFeatures() {
        for (DigFeature feature : this.features) {
            feature.init();
        }

        this.propertyStreamer.loadDigFeatureProperties(this.features);
    }

    public void loadFeatureProperties(DigFeature digFeature) {
        this.propertyStreamer.loadDigFeatureProperties(digFeature);
    }

    public void saveFeatureProperties(DigFeature digFeature) {
        this.propertyStreamer.saveDigFeatureProperties(digFeature);
    }

    /**
     * No duplicate check; registering a feature twice runs its init twice.
     */
    public void registerFeature(DigFeature feature) {
        this.features.add(feature);
    }

    public List<DigFeature> getFeatures() {
        return this.features;
    }

    public DigFeaturePropertyStreamer getPropertyStreamer() {
        return propertyStreamer;
    }

    @SuppressWarnings("unchecked")
    public <T extends DigFeature> Supplier<T> findDigFeature(String name) {
        return () -> (T) this.features.stream().filter(feature -> feature.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<DigFeature> getAllDigFeaturesByClass(Class<?> clazz) {
        // Includes subclasses, in registration order.
        return this.features.stream().filter(f -> clazz.isAssignableFrom(f.getClass())).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    public <T extends DigFeature> T getDigFeatureByClass(Class<T> clazz) {
        // Returns the first match in registration order, or null.
        return (T) this.features.stream().filter(feature -> clazz.isAssignableFrom(feature.getClass())).findFirst().orElse(null);
    }
}
