/*
 * Matches a fixed keyword equal to the argument's name, ignoring letter case, and consumes it when
 * present.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public class StaticArgument<T> extends AbstractArgument<T> {
    private final Pattern namePattern;

    public StaticArgument(String name, boolean required, T value) {
        super(name, "", required, value);
        // The name is compiled as a regular expression with the case-insensitive flag. Any regex
        // metacharacters in the name therefore act as pattern syntax, and the whole token must
        // match.
        this.namePattern = Pattern.compile("(?i)" + name);
    }

    public StaticArgument(String name, boolean required, Supplier<T> value) {
        super(name, "", required, value);
        this.namePattern = Pattern.compile("(?i)" + name);
    }

    @Override
    protected T extractValue(Scanner inputLine) {
        // Consumes the keyword token that validate just confirmed.
        inputLine.next(namePattern);
        return value;
    }

    @Override
    public boolean validate(Scanner inputLine) {
        // Peeks only, so a missing keyword leaves the token for the next argument.
        return inputLine.hasNext(namePattern);
    }
}
