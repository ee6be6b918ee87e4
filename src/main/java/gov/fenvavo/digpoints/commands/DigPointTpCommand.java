/*
 * Command, with aliases dptp and tp, that resolves a digPoint by name through DigPointArgument
 * from the shared repository. It passes the result to DigPointUtils.teleportTo, or prints a
 * message when the lookup gives null.
 */
package gov.fenvavo.digpoints.commands;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.commands.argument.DigPointArgument;
import gov.fenvavo.digpoints.model.DigPoint;
import gov.fenvavo.digpoints.utils.DigPointUtils;

public class DigPointTpCommand extends ArgumentedCommand {

    private final Argument<DigPoint> digPoint;

    public DigPointTpCommand(DigPointRepository repository) {
        super("Teleport to a digPoint.", "dptp", "tp");
        // The final field is assigned inside the call, so it is set and registered in the argument
        // path in one step.
        createArgumentPath(
                this.digPoint = new DigPointArgument("name", true, repository)
        );
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        DigPoint digPoint = this.digPoint.get();

        // A null lookup result only prints a message, so nothing teleports.
        if (digPoint != null) {
            DigPointUtils.teleportTo(digPoint);
        } else {
            printMessage("Unable to find DigPoint.");
        }
    }
}
