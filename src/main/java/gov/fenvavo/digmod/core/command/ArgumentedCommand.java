package gov.fenvavo.digmod.core.command;

import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.exception.ArgumentException;

import java.util.ArrayList;
import java.util.List;

/**
 * A command that tries its argument paths in the order they were added and runs the first one
 * that parses; one without paths runs with no arguments. When none parses, it prints the first
 * path's error and its usage.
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
        for (ArgumentPath argumentPath : argumentPaths.isEmpty() ? List.of(ArgumentPath.EMPTY) : argumentPaths) {
            try {
                if (argumentPath.parse(args)) {
                    execute(argumentPath);
                    return;
                }
            } catch (ArgumentException e) {
                if (error == null) {
                    error = e;
                }
            }
        }
        if (error != null) {
            printErrorMessage("%s", error.getMessage());
        }
        printUsage();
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
