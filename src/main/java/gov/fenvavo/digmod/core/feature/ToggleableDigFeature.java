/*
 * Feature whose on/off state is a boolean property named enabled, so the state is saved and loaded
 * with the other properties. The one-argument constructor starts it disabled.
 */
package gov.fenvavo.digmod.core.feature;

import gov.fenvavo.digmod.core.common.Toggleable;
import gov.fenvavo.digmod.core.feature.property.BasicDigProperty;
import gov.fenvavo.digmod.core.feature.property.DigProperty;

public abstract class ToggleableDigFeature extends AbstractDigFeature implements Toggleable {
    private final DigProperty<Boolean> enabled;

    public ToggleableDigFeature(String name) {
        this(name, false);
    }

    public ToggleableDigFeature(String name, boolean defaultEnabledState) {
        super(name);
        this.enabled = new BasicDigProperty<>(Boolean.class, "enabled", defaultEnabledState, true);
        this.addProperties(this.enabled);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled.get();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // onToggle runs only on a real change. Loading through setPropertiesFromMap sets the
        // property directly and does not call onToggle.
        if (this.enabled.get() != enabled) {
            this.enabled.set(enabled);
            onToggle();
        }
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    protected void onToggle() {

    }
}
