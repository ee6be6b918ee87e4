/*
 * Re-reads the properties of one feature through featureManager.loadFeatureProperties, taking the
 * feature from the single DigFeatureArgument; a null result prints an error instead.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.DigFeatureArgument;
import gov.fenvavo.digmod.core.feature.DigFeature;

public class LoadFeaturePropertiesCommand extends ArgumentedCommand {

    private Argument<DigFeature> feature = new DigFeatureArgument("feature", false);

    public LoadFeaturePropertiesCommand() {
        super("Reload a features properties from their file.", "load");
        createArgumentPath(feature);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        final DigFeature digFeature = feature.get();
        if (digFeature != null) {
            featureManager.loadFeatureProperties(digFeature);
            printMessage("Properties for feature %s reloaded.", feature.get().getName());
            // Returning here keeps the error message below for the case where the argument
            // resolved to null.
            return;
        }

        printErrorMessage("Unable to find feature %s", feature.get());
    }
}
