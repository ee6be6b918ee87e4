/*
 * Reads the player position from class_310.method_1551().field_1724, rounds each axis down to a
 * whole block, hands the result as an "x y z" string to mc.field_1774.method_1455, and echoes it
 * in chat.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.AbstractDigCommand;

import net.minecraft.class_124;
import net.minecraft.class_310;

public class CoordsCommand extends AbstractDigCommand {

    public CoordsCommand() {
        super("Copies the players coordinates into the clipboard.", "coords");
    }

    @Override
    public void execute(String alias, String args) throws Exception {
        // Grab coordinates & floor them to the block
        final int x = (int) Math.floor(class_310.method_1551().field_1724.method_23317());
        final int y = (int) Math.floor(class_310.method_1551().field_1724.method_23318());
        final int z = (int) Math.floor(class_310.method_1551().field_1724.method_23321());

        // Copy coordinates to clipboard
        final String pos = x + " " + y + " " + z;
        mc.field_1774.method_1455(pos);

        printMessage("\"%s%s%s\" copied to clipboard.", DigModConstants.DIGMOD_ACCENT_FORMAT, pos, class_124.field_1070);
    }
}
