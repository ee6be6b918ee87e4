/*
 * Builds a single suggestion line for one argument path, coloring each argument by whether it
 * parses from the typed input. Each argument shows either its suggestion or its input format.
 */
package gov.fenvavo.digmod.core.command.builder;

import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.utils.CommandUtils;

import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import net.minecraft.class_124;

public class ArgumentSuggestionBuilder {
    public ArgumentSuggestionBuilder() {
    }

    public List<String> buildHighlightedSuggestions(ArgumentPath argumentPath, String alias, String args) {
        Scanner scanner = CommandUtils.toScanner(args);
        StringBuilder suggestion = new StringBuilder();

        suggestion.append(alias);
        suggestion.append(" ");

        int argumentIndex = 0;
        // A null input gives a null array, so every argument falls back to its input format.
        // Splitting "set  5" on whitespace gives ["set", "5"].
        String[] arguments = args != null ? args.split("\\s+") : null;

        for (Argument<?> argument : argumentPath.getArguments()) {
            // All arguments share one scanner, so each reads from where the previous one stopped.
            // The result picks one formatting code for success and another for failure.
            boolean validated = argument.validateAndSet(scanner);
            String color = validated
                    ? class_124.field_1060.toString()
                    : class_124.field_1061.toString();

            suggestion.append(color);

            // The index moves on only when a suggestion is used, so a token with no suggestion is
            // offered to the next argument as well.
            if (arguments != null && argumentIndex < arguments.length && argument.hasSuggestion(arguments[argumentIndex])) {
                suggestion.append(argument.giveSuggestion(arguments[argumentIndex]));
                argumentIndex++;
            } else {
                suggestion.append(argument.getInputFormat());
            }

            suggestion.append(class_124.field_1070.toString()); // reset color & formatting
            suggestion.append(" ");
        }

        String suggestionString = suggestion.toString();
        // Drops the space added after the last argument. With an empty path this leaves just the
        // alias.
        return Collections.singletonList(suggestionString.substring(0, suggestionString.length() - 1));
    }
}
