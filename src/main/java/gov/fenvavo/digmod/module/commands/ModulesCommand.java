/*
 * Prints a header with how many modules DigMod.MODULE_MANAGER holds, then each module's name on
 * its own line in the accent format.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.AbstractDigCommand;
import gov.fenvavo.digmod.core.module.DigModule;

import java.util.List;

import net.minecraft.class_124;

public class ModulesCommand extends AbstractDigCommand {

    public ModulesCommand() {
        super("Prints all of the modules loaded.", "modules");
    }

    @Override
    public void execute(String alias, String args) throws Exception {
        final List<DigModule> modules = DigMod.MODULE_MANAGER.getModules();

        // Print the amount of modules loaded
        printMessage("Modules (%s%d%s):", DigModConstants.DIGMOD_ACCENT_FORMAT, modules.size(), class_124.field_1070);

        // Print all of the modules in a list
        for (DigModule module : modules)
            printMessage(DigModConstants.DIGMOD_ACCENT_FORMAT + module.name());
    }
}
