package gov.fenvavo.digmod.core.command;

import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.exception.ArgumentException;
import gov.fenvavo.digmod.utils.CommandUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A command that tries its argument paths in the order they were added and runs the first one
 * that parses; one without paths runs with no arguments. When none parses, it prints the error of
 * the path the input got furthest along (the first of those) and its usage.
 */
public abstract class ArgumentedCommand extends AbstractDigCommand {
    private final List<ArgumentPath> argumentPaths = new ArrayList<>();

    public ArgumentedCommand(String description, String... aliases) {
        super(description, aliases);
    }

    protected abstract void execute(ArgumentPath argumentPath) throws Exception;

    @Override
    public void execute(String alias, String args) throws Exception {
        ArgumentException error = null;
        int errorDepth = -1;
        for (ArgumentPath argumentPath : argumentPaths.isEmpty() ? List.of(ArgumentPath.EMPTY) : argumentPaths) {
            try {
                if (argumentPath.parse(args)) {
                    execute(argumentPath);
                    return;
                }
            } catch (ArgumentException e) {
                int depth = countLeadingMatches(argumentPath, args);
                if (depth > errorDepth) {
                    error = e;
                    errorDepth = depth;
                }
            }
        }
        if (error != null) {
            printErrorMessage("%s", error.getMessage());
        }
        printUsage();
    }

    /**
     * How many of the path's arguments, from the first on, the input fills.
     */
    private static int countLeadingMatches(ArgumentPath argumentPath, String args) {
        Scanner scanner = CommandUtils.toScanner(args);
        int matches = 0;
        for (Argument<?> argument : argumentPath.getArguments()) {
            if (!argument.validateAndSet(scanner)) {
                break;
            }
            matches++;
        }
        return matches;
    }

    @Override
    public void printUsage() {
        super.printUsage();
        for (ArgumentPath argumentPath : argumentPaths) {
            printMessage("%s %s", getName(), argumentPath.getInputFormat());
        }
    }

    protected ArgumentPath createArgumentPath(Argument<?>... arguments) {
        ArgumentPath argumentPath = new ArgumentPath();
        argumentPath.setArguments(arguments);
        addArgumentPath(argumentPath);
        return argumentPath;
    }

    public void addArgumentPath(ArgumentPath argumentPath) {
        argumentPaths.add(argumentPath);
    }

    public List<ArgumentPath> getArgumentPaths() {
        return argumentPaths;
    }
}
