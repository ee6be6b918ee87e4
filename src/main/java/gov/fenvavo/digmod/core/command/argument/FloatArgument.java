/*
 * Parses a float token through Scanner, in the scanner's locale number format.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;

public class FloatArgument extends AbstractArgument<Float> {
    public FloatArgument(String name) {
        this(name, true, (Float) null);
    }

    public FloatArgument(String name, boolean required, Float defaultValue) {
        this(name, required, () -> defaultValue);
    }

    public FloatArgument(String name, boolean required, Supplier<Float> defaultValue) {
        super(name, "Float", required, defaultValue);
    }

    @Override
    protected Float extractValue(Scanner inputLine) {
        return inputLine.nextFloat();
    }

    @Override
    public boolean validate(Scanner inputLine) {
        // Peeks only; a non-numeric token leaves the scanner position unchanged for later
        // arguments.
        return inputLine.hasNextFloat();
    }
}
