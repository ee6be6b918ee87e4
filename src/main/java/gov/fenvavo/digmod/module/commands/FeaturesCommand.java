/*
 * Lists every feature held by featureManager under a header with their count, adding to each name
 * its visible property count when it has any and an enabled or disabled tag when it is Toggleable.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.AbstractDigCommand;
import gov.fenvavo.digmod.core.common.Toggleable;
import gov.fenvavo.digmod.core.feature.DigFeature;

import java.util.List;

import net.minecraft.class_124;

public class FeaturesCommand extends AbstractDigCommand {

    public FeaturesCommand() {
        super("Prints all of the features loaded.", "features");
    }

    @Override
    public void execute(String alias, String args) throws Exception {
        final List<DigFeature> features = featureManager.getFeatures();

        // Print the amount of features loaded
        printMessage("Features (%s%d%s):", DigModConstants.DIGMOD_ACCENT_FORMAT, features.size(), class_124.field_1070);

        for(DigFeature feature : features) {
            // extra starts empty, so a feature with no visible properties that is not Toggleable
            // prints only its name.
            String extra = "";

            final int numProperties = feature.getVisibleProperties().size();
            // Has properties?
            if (numProperties > 0) {
                // The singular is chosen only for exactly one: 1 gives "1 property", 3 gives "3
                // properties"; zero never reaches this line.
                final String word = numProperties > 1 ? "properties" : "property";
                extra += String.format("%s - %s%s%s %s%s", DigModConstants.DIGMOD_ACCENT_FORMAT, DigModConstants.DIGMOD_PRIMARY_FORMAT, numProperties, class_124.field_1070, word, DigModConstants.DIGMOD_ACCENT_FORMAT);
            }

            // Is feature toggleable?
            if (feature instanceof Toggleable)
                extra += " - " + (((Toggleable) feature).enabled() ? DigModConstants.DIGMOD_ENABLED_FORMAT + "enabled" : DigModConstants.DIGMOD_DISABLED_FORMAT + "disabled");

            // Print the feature with the amount of properties it has
            printMessage(feature.name() + extra);
        }
    }
}
