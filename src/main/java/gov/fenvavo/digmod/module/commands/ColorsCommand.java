/*
 * Lists every class_124 constant except class_124.field_1070 in chat, one line per constant, after
 * a header giving their count.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.AbstractDigCommand;

import net.minecraft.class_124;

public class ColorsCommand extends AbstractDigCommand {

    public ColorsCommand() {
        super("Prints all formatting colors into the chat.", "colors", "colours");
    }

    @Override
    public void execute(String alias, String args) throws Exception {
        // The count subtracts one because the loop below skips class_124.field_1070.
        printMessage("Colors (" + (class_124.values().length - 1) + "):");
        // Print out every formatting code
        for (class_124 formatting : class_124.values()) {
            if (formatting != class_124.field_1070) {
                // Each line shows the constant's string form without its first character in the
                // accent format, then the constant itself followed by the result of method_537.
                printMessage(DigModConstants.DIGMOD_ACCENT_FORMAT + formatting.toString().substring(1) + class_124.field_1070 + " - " + formatting + formatting.method_537());
            }
        }

    }
}
