/*
 * A command under the alias clear whose execute ignores its alias and arguments and makes one call
 * chain on mc, passing true.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.core.command.AbstractDigCommand;

public class ClearCommand extends AbstractDigCommand {

    public ClearCommand() {
        super("Clears the in-game chat.", "clear");
    }

    @Override
    public void execute(String alias, String args) throws Exception {
        mc.field_1705.method_1743().method_1808(true);
    }
}
