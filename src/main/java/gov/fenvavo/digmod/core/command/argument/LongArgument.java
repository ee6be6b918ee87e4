/*
 * Parses a 64-bit integer token through Scanner.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;

public class LongArgument extends AbstractArgument<Long> {
    public LongArgument(String name) {
        this(name, true, (Long) null);
    }

    public LongArgument(String name, boolean required, Long defaultValue) {
        this(name, required, () -> defaultValue);
    }

    public LongArgument(String name, boolean required, Supplier<Long> defaultValue) {
        super(name, "Long", required, defaultValue);
    }

    @Override
    protected Long extractValue(Scanner inputLine) {
        return inputLine.nextLong();
    }

    @Override
    public boolean validate(Scanner inputLine) {
        // Peeks only; decimals and values beyond the long range fail without consuming the token.
        return inputLine.hasNextLong();
    }
}
