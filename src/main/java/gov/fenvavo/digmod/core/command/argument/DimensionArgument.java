/*
 * Selector argument over the dimension names in GameConstants.MC_DIMENSIONS. That array serves as
 * both the items and their names, so the selected value is the name exactly as the constant spells
 * it, even when typed in other letter case.
 */
package gov.fenvavo.digmod.core.command.argument;

import gov.fenvavo.digmod.constants.GameConstants;
import gov.fenvavo.digmod.utils.GameUtils;

import java.util.function.Supplier;

public class DimensionArgument extends SelectorArgument<String> {

    public DimensionArgument(String name, boolean required) {
        // With no selection, get() calls GameUtils::getCurrentDimension at that moment rather than
        // fixing a dimension at construction.
        super(
                name,
                required,
                GameUtils::getCurrentDimension,
                () -> GameConstants.MC_DIMENSIONS,
                () -> GameConstants.MC_DIMENSIONS
        );
    }

    /**
     * Same choices, but the caller provides the fallback used when no dimension was typed.
     */
    public DimensionArgument(String name, boolean required, Supplier<String> defaultValue) {
        super(
                name,
                required,
                defaultValue,
                () -> GameConstants.MC_DIMENSIONS,
                () -> GameConstants.MC_DIMENSIONS
        );
    }
}
