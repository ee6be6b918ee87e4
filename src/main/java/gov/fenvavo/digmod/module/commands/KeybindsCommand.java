/*
 * Prints how many keybinds DigMod.KEYBIND_MANAGER holds, then one line per keybind with its name
 * in the accent format, class_124.field_1070, and the text from getKeyName. The list is read once
 * at the start of execute, so the header count and the printed lines come from the same list.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.AbstractDigCommand;
import gov.fenvavo.digmod.core.keybinds.DigKeybind;

import java.util.List;

import net.minecraft.class_124;

public class KeybindsCommand extends AbstractDigCommand {

    public KeybindsCommand() {
        super("Prints all of the keybinds loaded.", "keybinds", "keys", "binds");
    }

    @Override
    public void execute(String alias, String args) throws Exception {
        final List<DigKeybind> keybinds = DigMod.KEYBIND_MANAGER.getKeybinds();

        // Print the amount of binds loaded
        printMessage("Keybinds (%s%d%s):", DigModConstants.DIGMOD_ACCENT_FORMAT, keybinds.size(), class_124.field_1070);
        for(DigKeybind keybind : keybinds)
            printMessage(DigModConstants.DIGMOD_ACCENT_FORMAT + keybind.name() + class_124.field_1070 + " : " + keybind.getKeyName());

    }
}
