/*
 * Reads one string token from the rest of the current line. The token is either a double-quoted
 * run that may contain spaces, with the quotes removed, or a run of characters with no whitespace
 * and no quote marks.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public class StringArgument extends Argument<String> {
    /**
     * The first alternative captures quoted text; the second stops at whitespace or a quote
     * character.
     */
    private static final Pattern STRING_PATTERN = Pattern.compile("\"([^\"]*)\"|[^\"\\s]+");

    public StringArgument(String name) {
        this(name, true, (String) null);
    }

    public StringArgument(String name, boolean required, String defaultValue) {
        this(name, required, () -> defaultValue);
    }

    public StringArgument(String name, boolean required, Supplier<String> defaultValue) {
        super(name, "String", required, defaultValue);
    }

    @Override
    public boolean validateAndSet(Scanner inputLine) {
        // findInLine searches ahead within the current line and advances past the match. For the
        // input "hello world" next, it returns the quoted text and leaves " next" for the
        // following argument.
        String value = inputLine.findInLine(STRING_PATTERN);
        if (value != null) {
            set(toUnquoted(value));
            return true;
        }

        // No match anywhere on the rest of the line clears the stored string.
        unset();
        return false;
    }

    @Override
    public boolean validate(Scanner inputLine) {
        // This advances the scanner on a match exactly as validateAndSet does, so calling it
        // consumes the token.
        return inputLine.findInLine(STRING_PATTERN) != null;
    }

    private String toUnquoted(String input) {
        // Strips the quotes only when both ends are quotes. An unquoted token can never contain a
        // quote, given the pattern.
        if (input.startsWith("\"") && input.endsWith("\"")) {
            input = input.substring(1, input.length() - 1);
        }

        return input;
    }

}
