/*
 * Base feature holding a name and an ordered list of properties. Properties convert to and from a
 * map keyed by property name, which the loader and saver use.
 */
package gov.fenvavo.digmod.core.feature;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.feature.property.DigProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;

public abstract class AbstractDigFeature implements DigFeature {
    protected final String name;
    protected final List<DigProperty<?>> properties;

    public AbstractDigFeature(String name) {
        this.name = name;
        this.properties = new ArrayList<>();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void addProperties(DigProperty<?>... properties) {
        // Duplicates are not checked; a property added twice appears twice.
        this.properties.addAll(Arrays.asList(properties));
    }

    @Override
    public void setPropertiesFromMap(Map<String, Object> propertiesMap) {
        for (DigProperty property : this.properties) {
            // Only properties whose names are in the map are touched; the others keep their
            // current values.
            if (propertiesMap.containsKey(property.getName())) {
                try {
                    Object value = propertiesMap.getOrDefault(property.getName(), property.get());
                    // A failure is logged and skipped, so one bad entry does not stop the
                    // remaining properties from loading.
                    property.set(value);
                } catch (Exception e) {
                    DigMod.log(Level.ERROR, "Unable to load property " + property.getName() + " for feature " + this.getName() + ": " + e.getMessage());
                }
            }
        }
    }

    @Override
    public Map<String, Object> getPropertiesAsMap() {
        Map<String, Object> propertiesMap = new HashMap<>();
        // Properties that share a name collapse to one entry, and the later one in the list wins.
        this.properties.forEach(property -> propertiesMap.put(property.getName(), property.get()));
        return propertiesMap;
    }

    @Override
    public List<DigProperty<?>> getProperties() {
        // Returns the live list, so changes by callers alter the feature.
        return this.properties;
    }
}
