/*
 * Prints a fixed version string, the literal 3.0.0 written in the code, after
 * DigModConstants.DIGMOD_PRIMARY_FORMAT; alias and arguments are ignored.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.AbstractDigCommand;

public class VersionCommand extends AbstractDigCommand {

    public VersionCommand() {
        super("Prints the version of this mod.", "version");
    }

    @Override
    public void execute(String alias, String args) throws Exception {
        printMessage("You are currently running DigMod %s%s", DigModConstants.DIGMOD_PRIMARY_FORMAT, "3.0.0");
    }

}
