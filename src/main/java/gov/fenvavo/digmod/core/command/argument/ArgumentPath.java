/*
 * Parses one command's argument string into an ordered list of arguments. All of them read in turn
 * from one shared scanner. A required argument that fails to parse raises ArgumentException. An
 * optional one that fails is cleared, and the next argument reads from where the scanner stands.
 * The path also builds the combined usage text and counts the required arguments.
 */
package gov.fenvavo.digmod.core.command.argument;

import gov.fenvavo.digmod.core.exception.ArgumentException;
import gov.fenvavo.digmod.utils.CommandUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

public class ArgumentPath {
    /**
     * Shared instance with no arguments; parse on it accepts any input and returns true.
     */
    public static final ArgumentPath EMPTY = new ArgumentPath();

    private List<Argument<?>> arguments = new ArrayList<>();

    public boolean parse(String args) throws ArgumentException {
        // Empty input is rejected up front only when at least one argument is required; with only
        // optional arguments it falls through, and each argument fails and is cleared.
        if ((args == null || args.isEmpty()) && getMinArguments() > 0) {
            throw new ArgumentException("Not enough arguments!");
        } else {
            Scanner scanner = CommandUtils.toScanner(args);

            // Order matters: each argument consumes its tokens before the next one reads. Leftover
            // tokens after the last argument are ignored.
            for (Argument<?> argument : this.arguments) {
                if (!argument.validateAndSet(scanner) && argument.isRequired()) {
                    throw new ArgumentException("Invalid argument: " + argument.getName());
                }
            }

            // Reaching here means every required argument parsed; it never returns false.
            return true;
        }
    }

    public String getInputFormat() {
        return arguments.stream().map(Argument::getInputFormat).collect(Collectors.joining(" "));
    }

    public int getMinArguments() {
        // Counts required arguments; for example, IntArgument("x") plus an optional StringArgument
        // gives 1.
        return (int) arguments.stream().filter(Argument::isRequired).count();
    }

    public List<Argument<?>> getArguments() {
        return arguments;
    }

    public void setArguments(List<Argument<?>> arguments) {
        this.arguments = arguments;
    }

    public void setArguments(Argument<?>... arguments) {
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to or
        // remove from getArguments() afterwards.
        this.arguments = Arrays.asList(arguments);
    }

    @Override
    public String toString() {
        return "ArgumentPath{" +
                "arguments=" + arguments +
                '}';
    }
}
