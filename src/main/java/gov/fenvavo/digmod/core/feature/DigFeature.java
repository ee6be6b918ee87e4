/*
 * Contract for a named, initializable feature whose properties can be exported to and restored
 * from a name-keyed map. Helpers filter out hidden properties.
 */
package gov.fenvavo.digmod.core.feature;

import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.core.common.Named;
import gov.fenvavo.digmod.core.feature.property.DigProperty;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public interface DigFeature extends DigModContext, Named, Initializable {
    void addProperties(DigProperty<?>... properties);
    void setPropertiesFromMap(Map<String, Object> propertiesMap);
    Map<String, Object> getPropertiesAsMap();
    List<DigProperty<?>> getProperties();

    default boolean containsVisibleProperties() {
        return this.getProperties().stream().anyMatch(digProperty -> !digProperty.isHidden());
    }

    default List<DigProperty<?>> getVisibleProperties() {
        // Builds a new list on each call, in property order.
        return this.getProperties().stream().filter(digProperty -> !digProperty.isHidden()).collect(Collectors.toList());
    }

    /**
     * Calls reset on every property, hidden ones included.
     */
    default void resetProperties() {
        for (DigProperty<?> property : getProperties()) {
            property.reset();
        }
    }
}
