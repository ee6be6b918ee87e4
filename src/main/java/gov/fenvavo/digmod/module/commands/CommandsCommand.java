/*
 * Prints a header with the number of commands held by the inherited commandManager, then one line
 * per command in the list's order.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.AbstractDigCommand;
import gov.fenvavo.digmod.core.command.DigCommand;

import java.util.List;

import net.minecraft.class_124;

public class CommandsCommand extends AbstractDigCommand {

    public CommandsCommand() {
        super("Prints all of the commands loaded.", "commands");
    }

    @Override
    public void execute(String alias, String args) throws Exception {
        final List<DigCommand> commands = commandManager.getCommands();

        // Print the amount of commands loaded
        printMessage("Commands (%s%d%s):", DigModConstants.DIGMOD_ACCENT_FORMAT, commands.size(), class_124.field_1070);

        // Aliases are joined with a bare comma, so aliases help and ? print as help,? with
        // class_124.field_1070 placed between them and the description.
        for(DigCommand command : commands)
            printMessage(String.join(",",command.getAliases()) + class_124.field_1070 + " - " + command.getDescription());

    }
}
