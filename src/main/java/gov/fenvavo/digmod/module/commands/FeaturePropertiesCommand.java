/*
 * Prints every property and current value of one feature, which DigFeatureArgument resolves from
 * the single argument before execute runs. execute only checks for null and hands the feature to
 * printProperties, which writes a header with the count and then one line per property.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.DigFeatureArgument;
import gov.fenvavo.digmod.core.feature.DigFeature;
import gov.fenvavo.digmod.core.feature.property.DigProperty;

import net.minecraft.class_124;

public class FeaturePropertiesCommand extends ArgumentedCommand {

    private Argument<DigFeature> feature = new DigFeatureArgument("feature", false);

    public FeaturePropertiesCommand() {
        super("Prints all properties for a feature.", "properties");
        createArgumentPath(feature);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        final DigFeature digFeature = feature.get();
        if (digFeature != null)
            printProperties(digFeature);
        else
            printErrorMessage("Unable to find feature %s", feature.get());
    }

    /**
     * Uses getProperties rather than getVisibleProperties, so the count here can differ from the
     * one FeaturesCommand shows for the same feature.
     */
    private void printProperties(DigFeature digFeature) {
        // Print the amount of properties the feature has
        printMessage("Properties (%s%s%s).", DigModConstants.DIGMOD_PRIMARY_FORMAT, digFeature.getProperties().size(), class_124.field_1070);
        for (DigProperty<?> property : digFeature.getProperties())
            printMessage("%s%s:%s %s", property.getName(), class_124.field_1070, DigModConstants.DIGMOD_ACCENT_FORMAT, property.get());
    }
}
