/*
 * Command, with aliases dpclear and wpclear, that opens a confirmation screen before deleting
 * every digPoint. The screen's callback clears and saves only when the user confirms. It then
 * returns to whichever screen was open before.
 */
package gov.fenvavo.digpoints.commands;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digpoints.DigPointRepository;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_410;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class ClearDigPointsCommand extends ArgumentedCommand {

    private final DigPointRepository repository;
    /**
     * Set in execute and reset to null in the callback, so it only holds a value while the
     * confirmation screen is showing.
     */
    private class_437 previousScreen;

    public ClearDigPointsCommand(DigPointRepository repository) {
        super("Remove all digPoints.", "dpclear", "wpclear");
        this.repository = repository;
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        class_2561 deleteQuestion = new class_2588("digPoints.clearQuestion");
        class_2561 deleteWarning = new class_2588("digPoints.clearWarning");
        class_2561 deleteButton = new class_2588("digPoints.clear");
        class_2561 cancel = class_5244.field_24335;

        previousScreen = mc.field_1755;
        // clearDigPoints is handed to the new screen as its callback. Its boolean parameter tells
        // whether the clear was confirmed.
        mc.method_1507(new class_410(this::clearDigPoints, deleteQuestion, deleteWarning, deleteButton, cancel));
    }

    private void clearDigPoints(boolean confirmedAction) {
        if (confirmedAction) {
            repository.clearDigPoints();
            repository.writeDigPoints();

            printMessage("DigPoints cleared.");
        }

        // Runs for both choices, so cancelling also restores the previous screen.
        mc.method_1507(previousScreen);
        previousScreen = null;
    }
}
