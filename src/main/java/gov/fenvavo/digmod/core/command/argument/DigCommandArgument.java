/*
 * Selector argument whose choices are the commands currently held by DigMod.COMMAND_MANAGER,
 * matched by command name.
 */
package gov.fenvavo.digmod.core.command.argument;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.command.DigCommand;

public class DigCommandArgument extends SelectorArgument<DigCommand> {

    public DigCommandArgument(String name, boolean required) {
        // Both suppliers are evaluated at each use, so the choices follow the live command list.
        // They must list commands in the same order, because a matched name's index picks the
        // command. The default is null.
        super(
                name,
                required,
                () -> null,
                () -> DigMod.COMMAND_MANAGER.getCommands().toArray(new DigCommand[0]),
                () -> DigMod.COMMAND_MANAGER.getCommands().stream().map(DigCommand::getName).toArray(String[]::new)
        );
    }
}
