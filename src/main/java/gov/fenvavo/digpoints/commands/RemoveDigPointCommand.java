/*
 * Command, with aliases dprm, dpdel, wprm and wpdel, that looks up a digPoint through
 * DigPointArgument and removes it from the repository, which also drops its compass item. It then
 * saves the file and confirms; a null lookup only prints a message.
 */
package gov.fenvavo.digpoints.commands;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.commands.argument.DigPointArgument;
import gov.fenvavo.digpoints.model.DigPoint;
import gov.fenvavo.digpoints.utils.DigPointUtils;

import net.minecraft.class_124;

public class RemoveDigPointCommand extends ArgumentedCommand {

    private final Argument<DigPoint> digPoint;
    private final DigPointRepository repository;

    public RemoveDigPointCommand(DigPointRepository repository) {
        super("Remove a digPoint.", "dprm", "dpdel", "wprm", "wpdel");
        this.repository = repository;
        this.digPoint = new DigPointArgument("digPoint", true, repository);
        createArgumentPath(digPoint);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        DigPoint digPoint = this.digPoint.get();

        if (digPoint != null) {
            // removeDigPoint matches by equals, and its boolean result is ignored, so the file is
            // rewritten and the confirmation printed either way.
            repository.removeDigPoint(digPoint);
            repository.writeDigPoints();

            printMessage("DigPoint %s%s removed.", DigPointUtils.digPointify(digPoint), class_124.field_1070);
        } else {
            printMessage("Unable to find digPoint.");
        }
    }
}
