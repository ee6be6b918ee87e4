/*
 * Keeps a command's description and alias list and derives its name and one-line usage from them.
 */
package gov.fenvavo.digmod.core.command;

import java.util.Arrays;
import java.util.List;

/**
 * A command whose first alias is its name.
 */
public abstract class AbstractDigCommand implements DigCommand {
    private final String description;
    private final List<String> aliases;

    public AbstractDigCommand(String description, String... aliases) {
        this.description = description;
        // Arrays.asList gives a fixed-size list backed by the varargs array; with no aliases at
        // all, getName throws IndexOutOfBoundsException.
        this.aliases = Arrays.asList(aliases);
    }

    @Override
    public String getName() {
        return aliases.get(0);
    }

    @Override
    public List<String> getAliases() {
        return aliases;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void printUsage() {
        // For name "help" and description "Lists commands" this prints "help - Lists commands".
        printMessage("%s - %s", getName(), getDescription());
    }
}
