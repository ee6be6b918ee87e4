/*
 * Prints every alias of the command named by its one argument, which DigCommandArgument resolves
 * into a DigCommand before execute runs; a null result leads to an error message instead.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.DigCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.DigCommandArgument;

import net.minecraft.class_124;

public class AliasesCommand extends ArgumentedCommand {

    private Argument<DigCommand> command = new DigCommandArgument("command", true);

    public AliasesCommand() {
        super("List all aliases for a command.", "aliases");
        createArgumentPath(command);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        final DigCommand digCommand = command.get();
        if (digCommand != null) {
            printMessage("Aliases: ");
            // The separator itself holds format references, so one format call colours every
            // alias: for aliases toggle and t the pattern becomes %1$stoggle%2$s, %1$st, putting
            // the accent format before each name and class_124.field_1070 after all but the last.
            printMessage(
                    "%1$s" + String.join("%2$s, %1$s", digCommand.getAliases()),
                    DigModConstants.DIGMOD_ACCENT_FORMAT, class_124.field_1070
            );
        } else {
            printErrorMessage("Unable to find command %s", command.get());
        }
    }
}
