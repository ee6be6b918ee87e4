/*
 * Resets one feature's properties through DigFeature.resetProperties, with the feature taken from
 * the single DigFeatureArgument; when that argument resolves to null it prints a fixed error that
 * does not name the input.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.DigFeatureArgument;
import gov.fenvavo.digmod.core.feature.DigFeature;

public class ResetFeaturePropertiesCommand extends ArgumentedCommand {

    private Argument<DigFeature> feature = new DigFeatureArgument("feature", false);

    public ResetFeaturePropertiesCommand() {
        super("Resets a features properties to default.", "reset");
        createArgumentPath(feature);
    }

    @Override
    protected void execute(ArgumentPath path) throws Exception {
        final DigFeature digFeature = feature.get();
        if (digFeature != null) {
            // The reset is done by the feature itself; featureManager is not called here.
            digFeature.resetProperties();

            printMessage("Properties for feature %s reset.", feature.get().getName());
        } else {
            printErrorMessage("Unable to find feature.");
        }
    }
}
