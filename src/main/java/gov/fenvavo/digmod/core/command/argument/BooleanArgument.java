/*
 * Parses a true/false token through Scanner's boolean support, which accepts "true" or "false" in
 * any letter case.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;

public class BooleanArgument extends AbstractArgument<Boolean> {

    public BooleanArgument(String name) {
        // A single name makes the argument required with no default, so get() returns null until a
        // parse succeeds.
        this(name, true, (Boolean) null);
    }

    public BooleanArgument(String name, boolean required, Boolean defaultValue) {
        this(name, required, () -> defaultValue);
    }

    public BooleanArgument(String name, boolean required, Supplier<Boolean> defaultValue) {
        super(name, "Boolean", required, defaultValue);
    }

    @Override
    protected Boolean extractValue(Scanner inputLine) {
        return inputLine.nextBoolean();
    }

    @Override
    public boolean validate(Scanner inputLine) {
        // Peeks without consuming, so a failed check leaves the token for the next argument in the
        // path.
        return inputLine.hasNextBoolean();
    }
}
