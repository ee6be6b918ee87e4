package gov.fenvavo.digmod.utils;

import gov.fenvavo.digmod.constants.DigModConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;

public class CommandUtils {
    private static final String APOSTROPHE_OR_QUOTE = "[\"']";

    public static Scanner toScanner(String args) {
        // A null input becomes an empty scanner, so callers never get a null.
        final var scanner = new Scanner(args == null ? "" : args);
        scanner.useDelimiter("\\s+");
        return scanner;
    }

    /**
     * Returns an empty array when the input has no space. Every quote and apostrophe is removed
     * from each matched group, including ones inside a word.
     */
    public static String[] parseArgumentsWithQuotePattern(String input) {
        String argPart = parseArguments(input);
        List<String> args = new ArrayList<>();

        // no space in the input means there are no arguments
        if (argPart == null) {
            return new String[0];
        }

        final Matcher matcher = DigModConstants.ARGUMENT_PATTERN.matcher(argPart);

        while (matcher.find()) {
            args.add(matcher.group(1).replaceAll(APOSTROPHE_OR_QUOTE, ""));
        }

        return args.toArray(new String[0]);
    }

    public static String parseAlias(String input) {
        final int spaceIndex = input.indexOf(" ");

        if (spaceIndex == -1) {
            return input;
        } else {
            return input.substring(0, spaceIndex);
        }
    }

    /**
     * Returns everything after the first space, or null when there is none. "cmd " gives an empty
     * string, not null.
     */
    public static String parseArguments(String input) {
        final int spaceIndex = input.indexOf(" ");

        if (spaceIndex == -1) {
            return null;
        } else {
            return input.substring(spaceIndex + 1);
        }
    }
}
