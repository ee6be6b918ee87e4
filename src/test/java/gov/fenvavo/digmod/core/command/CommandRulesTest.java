/*
 * Checks the command-parsing rules directly, without running the game. ArgumentPath is tested on
 * quoted, numeric, optional and selector arguments, including its error messages. SelectorArgument
 * is tested for matching and prefix suggestions, ArgumentSuggestionBuilder for the highlighted
 * hint line, and CommandUtils for splitting raw input with quotes.
 */
package gov.fenvavo.digmod.core.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.IntArgument;
import gov.fenvavo.digmod.core.command.argument.SelectorArgument;
import gov.fenvavo.digmod.core.command.argument.StaticArgument;
import gov.fenvavo.digmod.core.command.argument.StringArgument;
import gov.fenvavo.digmod.core.command.argument.Vec3dArgument;
import gov.fenvavo.digmod.core.command.builder.ArgumentSuggestionBuilder;
import gov.fenvavo.digmod.core.exception.ArgumentException;
import gov.fenvavo.digmod.utils.CommandUtils;

import java.util.List;
import java.util.Scanner;

import net.minecraft.class_124;

import org.junit.jupiter.api.Test;

/**
 * The rules the commands rest on: argument paths, selectors, suggestions and quoting.
 */
class CommandRulesTest {

    /**
     * Returns a new, optional selector on each call, because selectors keep their parsed state.
     * Its default is "overworld", and the same three names are given to both of its list
     * suppliers.
     */
    private static SelectorArgument<String> dimension() {
        String[] names = {"overworld", "the_nether", "the_end"};
        return new SelectorArgument<>("dimension", false, () -> "overworld", () -> names, () -> names);
    }

    @Test
    void anArgumentPathParsesRequiredArgumentsAndDefaultsTheOthers() throws Exception {
        StringArgument name = new StringArgument("name");
        Vec3dArgument pos = new Vec3dArgument("pos", false, (net.minecraft.class_243) null);
        SelectorArgument<String> dimension = dimension();
        ArgumentPath path = new ArgumentPath();
        path.setArguments(name, pos, dimension);

        // The quoted "my base" stays one token, the three numbers fill the Vec3d argument, and
        // THE_NETHER matches regardless of case. The selector stores the listed spelling
        // "the_nether".
        assertTrue(path.parse("\"my base\" 10 -2 30 THE_NETHER"));
        assertEquals("my base", name.get());
        // The second of the three numbers, -2, is read back through field_1351.
        assertEquals(-2, pos.get().field_1351);
        assertEquals("the_nether", dimension.get());

        // Only the required name is given, so the optional Vec3d argument falls back to its null
        // default.
        assertTrue(path.parse("home"));
        assertNull(pos.get());
        assertEquals("overworld", dimension.get(), "a missing selection falls back to its default, not the last one");

        // Null input counts as no arguments, so the required name fails with this message.
        assertEquals("Not enough arguments!", assertThrows(ArgumentException.class, () -> path.parse(null)).getMessage());
        // The two IntArguments are required and the selector is optional, so the minimum is 2.
        assertEquals(2, new ArgumentPath() {{ setArguments(new IntArgument("a"), new IntArgument("b"), dimension()); }}.getMinArguments());
    }

    @Test
    void aPathFailsOnAnInvalidRequiredArgument() {
        ArgumentPath path = new ArgumentPath();
        path.setArguments(new StaticArgument<>("width", true, "width"), new IntArgument("value"));

        // "abc" is not an int, and the message names the argument that failed, "value".
        ArgumentException error = assertThrows(ArgumentException.class, () -> path.parse("width abc"));
        assertEquals("Invalid argument: value", error.getMessage());
        // "height" does not match the StaticArgument's fixed text "width".
        assertThrows(ArgumentException.class, () -> path.parse("height 3"));
    }

    @Test
    void aSelectorMatchesNamesIgnoringCaseAndSuggestsByPrefix() {
        SelectorArgument<String> dimension = dimension();

        // A name that is not in the list is rejected, and nothing is stored.
        assertFalse(dimension.validateAndSet(new Scanner("nowhere")));
        assertFalse(dimension.has());
        assertTrue(dimension.hasSuggestion("THE"));
        // Prefix matching ignores case, and the matches keep the declared order, wrapped in angle
        // brackets and separated by commas.
        assertEquals("<the_nether,the_end>", dimension.giveSuggestion("the"));
        assertEquals("<overworld,the_nether,the_end>", dimension.getInputFormat());
    }

    @Test
    void suggestionsColourWhatParsesAndShowWhatIsMissing() {
        ArgumentPath path = new ArgumentPath();
        path.setArguments(dimension(), new IntArgument("page"));

        // With "the_" the selector is still unresolved and page is missing, so both are wrapped in
        // field_1061. With "the_end 2" both parse, and each is wrapped in field_1060. Each part
        // ends with field_1070.
        List<String> suggestions = new ArgumentSuggestionBuilder().buildHighlightedSuggestions(path, "go", "the_");
        assertEquals(List.of("go " + class_124.field_1061 + "<the_nether,the_end>" + class_124.field_1070 + " "
                + class_124.field_1061 + "<page:Int>" + class_124.field_1070), suggestions);

        suggestions = new ArgumentSuggestionBuilder().buildHighlightedSuggestions(path, "go", "the_end 2");
        assertEquals(List.of("go " + class_124.field_1060 + "<the_end>" + class_124.field_1070 + " "
                + class_124.field_1060 + "<page:Int>" + class_124.field_1070), suggestions);
    }

    @Test
    void quotedArgumentsStayWholeAndLoseTheirQuotes() {
        // The leading alias is dropped, the quotes around "my base" are removed while it stays
        // whole, and the apostrophe is stripped from "it's".
        assertArrayEquals(new String[]{"my base", "its", "3"}, CommandUtils.parseArgumentsWithQuotePattern("dp \"my base\" it's 3"));
        assertArrayEquals(new String[0], CommandUtils.parseArgumentsWithQuotePattern("version"));
        assertEquals("dp", CommandUtils.parseAlias("dp home"));
        // An alias followed only by a space yields an empty argument string.
        assertEquals("", CommandUtils.parseArguments("dp "));
    }
}
