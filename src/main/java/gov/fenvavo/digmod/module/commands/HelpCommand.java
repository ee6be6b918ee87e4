/*
 * Prints the loaded commands a page at a time, five per page, reading them from
 * DigMod.COMMAND_MANAGER. The constructor registers two argument paths, one taking a page number
 * and the empty one, and execute tells them apart by equality; the empty path falls back to the
 * page argument's default. printPageHelp checks the requested page against maxPages, then takes
 * its slice through getCommandsOnPage, which receives the one-based page converted to a zero-based
 * index.
 */
package gov.fenvavo.digmod.module.commands;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.DigCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.IntArgument;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;

public class HelpCommand extends ArgumentedCommand {

    private static final int MAX_COMMANDS_PER_PAGE = 5;

    private final ArgumentPath pageArgumentPath;

    private final Argument<Integer> page = new IntArgument("page", true, 1);

    public HelpCommand() {
        super("Prints all commands loaded into this mod.", "help", "?");

        // The returned path is kept so execute can recognise a call that supplied a page number.
        pageArgumentPath = createArgumentPath(page);

        addArgumentPath(ArgumentPath.EMPTY);
    }

    @Override
    public void printUsage() {
        printMessage("%s - %s", getName(), getDescription());
        printMessage("There are %s pages.", maxPages());
        printMessage("%s - shows the first page of commands.", getName());
        printMessage("%s %s - shows the commands listed on the page.", getName(), page.getInputFormat());
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        if (pageArgumentPath.equals(argumentPath))
            printPageHelp(page.get());
        else if (ArgumentPath.EMPTY.equals(argumentPath))
            printPageHelp(page.getDefaultValue().get());
    }

    /**
     * Page numbers below 1 pass the maxPages check but become a negative index, so
     * getCommandsOnPage returns an empty list and they end at the no-commands error.
     */
    private void printPageHelp(int page) {
        if(page > maxPages()) {
            printErrorMessage("Unable to find page " + page + ".");
            return;
        }

        printMessage("Commands (" + page + " / " + maxPages() + "):");
        final List<DigCommand> commands = getCommandsOnPage(page - 1);

        if (commands.isEmpty()) {
            printErrorMessage("Unable to find any commands for page " + page + ".");
            return;
        }

        for(DigCommand command : commands) {
            printMessage(DigModConstants.DIGMOD_ACCENT_FORMAT + listAliases(command) + class_124.field_1070 + " - " + command.getDescription());
        }
    }

    private String listAliases(DigCommand digCommand) {
        return String.join(",", digCommand.getAliases());
    }

    private int maxPages() {
        // The float division keeps the fraction for ceil: 12 commands give 12 / 5 = 2.4, so 3
        // pages; zero commands give 0 pages, so even page 1 is reported as not found.
        return (int) Math.ceil(DigMod.COMMAND_MANAGER.getCommands().size() / (float) MAX_COMMANDS_PER_PAGE);
    }

    private List<DigCommand> getCommandsOnPage(int page) {
        final List<DigCommand> loadedCommands = DigMod.COMMAND_MANAGER.getCommands();
        final List<DigCommand> commands = new ArrayList<>();

        final int maxPages = maxPages();
        if (page < 0 || page > maxPages)
            return commands;

        // With 12 commands, index 2 gives start 10 and end min(15, 12) = 12, so the last page
        // holds two commands.
        final int startIndex = page * MAX_COMMANDS_PER_PAGE;
        final int endIndex = Math.min(startIndex + MAX_COMMANDS_PER_PAGE, loadedCommands.size());
        for (int i = startIndex; i < endIndex; i++)
            commands.add(loadedCommands.get(i));

        return commands;
    }

}
