/*
 * Parses a 32-bit integer token through Scanner.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;

public class IntArgument extends AbstractArgument<Integer> {
    public IntArgument(String name) {
        this(name, true, (Integer) null);
    }

    public IntArgument(String name, boolean required, Integer defaultValue) {
        this(name, required, () -> defaultValue);
    }

    public IntArgument(String name, boolean required, Supplier<Integer> defaultValue) {
        super(name, "Int", required, defaultValue);
    }

    @Override
    protected Integer extractValue(Scanner inputLine) {
        return inputLine.nextInt();
    }

    @Override
    public boolean validate(Scanner inputLine) {
        // Returns false both for non-integers like "1.5" and for values beyond int range like
        // "3000000000"; in either case nothing is consumed.
        return inputLine.hasNextInt();
    }
}
