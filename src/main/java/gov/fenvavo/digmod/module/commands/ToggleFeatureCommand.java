/*
 * Flips the on/off state of one feature named by its single argument, under the aliases toggle and
 * t. execute only checks that the argument resolved and passes the feature to toggleDigFeature,
 * which accepts only Toggleable features, saves through featureManager and reports the new state.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.DigFeatureArgument;
import gov.fenvavo.digmod.core.common.Toggleable;
import gov.fenvavo.digmod.core.feature.DigFeature;

public class ToggleFeatureCommand extends ArgumentedCommand {

    private Argument<DigFeature> feature = new DigFeatureArgument("feature", false);

    public ToggleFeatureCommand() {
        super("Toggle a feature to be on/off.", "toggle", "t");
        createArgumentPath(feature);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        if (feature.get() != null) {
            toggleDigFeature(feature.get());
            return;
        }

        printErrorMessage("Unable to find feature %s", feature.get());
    }

    private void toggleDigFeature(DigFeature digFeature) {
        String state;

        if (digFeature instanceof Toggleable) {
            final Toggleable toggleable = (Toggleable) digFeature;

            // Toggling comes before the save so featureManager.saveFeatureProperties stores the
            // new state, and isEnabled is read after both so the message reports that state too.
            toggleable.toggle();

            featureManager.saveFeatureProperties(digFeature);

            state = toggleable.isEnabled() ? DigModConstants.DIGMOD_ENABLED_FORMAT + "enabled" : DigModConstants.DIGMOD_DISABLED_FORMAT + "disabled";

            printMessage("DigFeature %s %s", digFeature.getName(), state);
        } else {
            // Features that are not Toggleable are left unchanged and nothing is saved.
            printErrorMessage("DigFeature %s is not toggleable!", digFeature.getName());
        }
    }
}
