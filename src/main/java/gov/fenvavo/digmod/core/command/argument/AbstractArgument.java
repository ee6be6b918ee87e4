/*
 * Gives typed arguments a shared parse step: check the next input with validate, then consume it
 * with extractValue. Subclasses supply only those two methods.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;

public abstract class AbstractArgument<T> extends Argument<T> {
    public AbstractArgument(String name, String inputTypeFormat, boolean required, T defaultValue) {
        super(name, inputTypeFormat, required, defaultValue);
    }

    public AbstractArgument(String name, String inputTypeFormat, boolean required, Supplier<T> defaultValue) {
        super(name, inputTypeFormat, required, defaultValue);
    }

    /**
     * Called only after validate has returned true for the same scanner position, so
     * implementations may read the token without checking again.
     */
    protected abstract T extractValue(Scanner inputLine);

    @Override
    public boolean validateAndSet(Scanner inputLine) {
        // For the shown subclasses, validate only peeks (hasNextX or hasNext with a pattern), so
        // extractValue still sees the same token.
        if (validate(inputLine)) {
            set(extractValue(inputLine));
            return true;
        }
        // Clears the value left by an earlier parse, so has() is false and get() falls back to the
        // default after a failed parse.
        unset();
        return false;
    }
}
