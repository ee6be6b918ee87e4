/*
 * Parses a double-precision number token through Scanner, which follows the scanner's locale for
 * its number format.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;

public class DoubleArgument extends AbstractArgument<Double> {
    public DoubleArgument(String name) {
        // Required with no default; get() returns null until a number is parsed.
        this(name, true, (Double) null);
    }

    public DoubleArgument(String name, boolean required, Double defaultValue) {
        this(name, required, () -> defaultValue);
    }

    public DoubleArgument(String name, boolean required, Supplier<Double> defaultValue) {
        super(name, "Double", required, defaultValue);
    }

    @Override
    protected Double extractValue(Scanner inputLine) {
        return inputLine.nextDouble();
    }

    @Override
    public boolean validate(Scanner inputLine) {
        // Peeks without consuming; a token such as "abc" returns false and stays in the scanner.
        return inputLine.hasNextDouble();
    }
}
