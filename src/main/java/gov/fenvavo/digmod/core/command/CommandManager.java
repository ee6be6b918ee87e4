/*
 * Commands sit in one list in registration order, and every lookup walks it and takes the first
 * command with a matching alias, case ignored. tryCommand records each line in the history before
 * looking it up, then hands the argument part to the found command and turns any exception into a
 * log entry and an error message. Feature commands are built per feature through the feature
 * command builder, and argument suggestions through ArgumentSuggestionBuilder.
 */
package gov.fenvavo.digmod.core.command;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.builder.ArgumentSuggestionBuilder;
import gov.fenvavo.digmod.core.command.builder.DigFeatureCommandBuilder;
import gov.fenvavo.digmod.core.command.builder.DigFeatureCommandBuilderImpl;
import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.core.feature.DigFeature;
import gov.fenvavo.digmod.utils.CommandUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.Level;

/**
 * Holds the commands, runs a typed line through the command its first word names, keeps the
 * lines run so far, and gives the console its suggestions.
 */
public class CommandManager implements Initializable {
    /**
     * Order matters: findCommand returns the first match, so a command registered earlier wins
     * over a later one that shares an alias.
     */
    private final List<DigCommand> commands = new ArrayList<>();
    /**
     * Every line passed to tryCommand, in order, whether or not it named a known command or ran
     * without error.
     */
    private final List<String> commandHistory = new ArrayList<>();
    private final DigFeatureCommandBuilder featureCommandBuilder = new DigFeatureCommandBuilderImpl();
    private final ArgumentSuggestionBuilder suggestionBuilder = new ArgumentSuggestionBuilder();

    @Override
    public void init() {
        // Prepares the builder that createFeatureCommands uses.
        featureCommandBuilder.init();
    }

    public void registerCommand(DigCommand command) {
        commands.add(command);
    }

    public void createFeatureCommands(List<DigFeature> features) {
        for (DigFeature feature : features) {
            // Features without visible properties get no command.
            if (feature.containsVisibleProperties()) {
                registerCommand(featureCommandBuilder.build(feature));
            }
        }
    }

    public List<DigCommand> getCommands() {
        return commands;
    }

    public List<String> getCommandHistory() {
        return commandHistory;
    }

    /**
     * Returns null when no command has the alias; hasAlias compares ignoring case, so "HELP" finds
     * a command with alias "help".
     */
    public DigCommand findCommand(String alias) {
        return commands.stream().filter(command -> command.hasAlias(alias)).findFirst().orElse(null);
    }

    public void tryCommand(String line) {
        // Recorded before parsing, so unknown and failing lines end up in the history as well.
        commandHistory.add(line);
        String alias = CommandUtils.parseAlias(line);
        DigCommand command = findCommand(alias);
        if (command == null) {
            DigMod.printErrorMessage("Unknown command: %s. Try 'help'.", alias);
            return;
        }
        // Any exception from the command is caught here: the full line goes to the log and the
        // message to the player, so nothing propagates to the caller.
        try {
            command.execute(alias, CommandUtils.parseArguments(line));
        } catch (Exception e) {
            DigMod.log(Level.ERROR, "Command " + line + " failed: " + e);
            DigMod.printErrorMessage("Unable to run %s: %s", alias, e.getMessage());
        }
    }

    /**
     * Before the first space: the commands whose aliases start with the input. After it: the
     * argument formats of the named command, coloured by what parses so far.
     */
    public List<String> findSuggestions(String input) {
        String alias = CommandUtils.parseAlias(input);
        String args = CommandUtils.parseArguments(input);
        // A null argument part means only an alias is typed so far; every command with an alias
        // that starts with the input, case ignored, is listed as "name - description", so input
        // "he" matches an alias "help".
        if (args == null) {
            return commands.stream()
                    .filter(command -> command.getAliases().stream().anyMatch(a -> a.toLowerCase().startsWith(alias.toLowerCase())))
                    .map(command -> command.getName() + " - " + command.getDescription())
                    .collect(Collectors.toList());
        }
        DigCommand command = findCommand(alias);
        List<String> suggestions = new ArrayList<>();
        // An argumented command yields the highlighted suggestions of each of its paths, in path
        // order; any other known command yields its name and description; an unknown alias yields
        // an empty list.
        if (command instanceof ArgumentedCommand) {
            for (ArgumentPath argumentPath : ((ArgumentedCommand) command).getArgumentPaths()) {
                suggestions.addAll(suggestionBuilder.buildHighlightedSuggestions(argumentPath, alias, args));
            }
        } else if (command != null) {
            suggestions.add(command.getName() + " - " + command.getDescription());
        }
        return suggestions;
    }
}
