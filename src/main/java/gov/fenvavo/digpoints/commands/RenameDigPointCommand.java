/*
 * Command, with aliases dprn and wprn, that renames a digPoint. It builds a new DigPoint with the
 * old position, server and dimension and the new name, and swaps it for the old one in the
 * repository. It then prints both names and saves.
 */
package gov.fenvavo.digpoints.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.StringArgument;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.commands.argument.DigPointArgument;
import gov.fenvavo.digpoints.model.DigPoint;

import net.minecraft.class_124;

public class RenameDigPointCommand extends ArgumentedCommand {

    private final Argument<DigPoint> digPoint;
    private final Argument<String> newName = new StringArgument("newName");
    private final DigPointRepository repository;

    public RenameDigPointCommand(DigPointRepository repository) {
        super("Rename a digPoint.", "dprn", "wprn");
        this.repository = repository;
        this.digPoint = new DigPointArgument("digPoint", true, repository);
        createArgumentPath(digPoint, newName);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        DigPoint toRename = digPoint.get();

        if (toRename != null) {
            // Replacing the object rather than editing it removes the old compass item and lets
            // addDigPoint create one for the renamed point.
            DigPoint renamed = new DigPoint(toRename.getPos(), newName.get());
            renamed.setServerName(toRename.getServerName());
            renamed.setDimension(toRename.getDimension());

            // Removing before adding matters if DigPoint.equals treats the two points as equal.
            // Adding first would be rejected as a duplicate, and the removal would then leave
            // neither point.
            repository.removeDigPoint(toRename);
            repository.addDigPoint(renamed);

            printMessage("DigPoint name changed from %s%s%s -> %s%s%s.",
                    DigModConstants.DIGMOD_ACCENT_FORMAT, toRename.getName(), class_124.field_1070,
                    DigModConstants.DIGMOD_ACCENT_FORMAT, newName.get(), class_124.field_1070);

            // Saving happens after the message, so the file reflects whatever the remove and add
            // above produced.
            repository.writeDigPoints();
        } else {
            printMessage("Unable to find digPoint.");
        }
    }
}
