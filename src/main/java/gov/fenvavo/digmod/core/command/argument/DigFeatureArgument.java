/*
 * Selector argument whose choices are the features currently held by DigMod.FEATURE_MANAGER,
 * matched by name.
 */
package gov.fenvavo.digmod.core.command.argument;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.common.Named;
import gov.fenvavo.digmod.core.feature.DigFeature;

public class DigFeatureArgument extends SelectorArgument<DigFeature> {

    public DigFeatureArgument(String name, boolean required) {
        // As with commands, the item and name arrays are rebuilt at each use and must line up
        // index for index. No selection yields null.
        super(
                name,
                required,
                () -> null,
                () -> DigMod.FEATURE_MANAGER.getFeatures().toArray( new DigFeature[0]),
                () -> DigMod.FEATURE_MANAGER.getFeatures().stream().map(Named::getName).toArray(String[]::new)
        );
    }
}
