package gov.fenvavo.digmod.core.command;

import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.core.common.Named;

import java.util.List;

/**
 * A command the player runs from chat or the dig console, under any of its aliases.
 */
public interface DigCommand extends DigModContext, Named {
    List<String> getAliases();

    String getDescription();

    void execute(String alias, String args) throws Exception;

    void printUsage();

    default boolean hasAlias(String alias) {
        return getAliases().stream().anyMatch(a -> a.equalsIgnoreCase(alias));
    }
}
