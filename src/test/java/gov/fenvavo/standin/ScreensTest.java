package gov.fenvavo.standin;

import static gov.fenvavo.standin.StandInClient.assertNotPrinted;
import static gov.fenvavo.standin.StandInClient.assertPrinted;
import static gov.fenvavo.standin.StandInClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The key bindings and the screens they open.
 */
class ScreensTest {

    /**
     * The steps are joined with newlines, so callers append more script text and pass the whole
     * string through lines(). In the tests that print it, the script moves from DigPointsScreen to
     * DigPointEditScreen and back to DigPointsScreen.
     */
    private static final String NEW_HOME = "key 78\nclick New\ntype Home\nclick Done";

    @Test
    void keyBindingsActOnTheirKeys() throws Exception {
        String out = StandInClient.run("join singleplayer World", "key 75", "key 75", "key 297", "render", "key 96", "key 256", "key 78");

        // The three sounds come in order from ledge turning on (pitch 1.1), then off (0.8), then
        // lightLevel turning on (1.1), so a wrong pitch or order fails the first string. The
        // screen lines require the console, no screen, then the points list, in that sequence.
        assertPrinted(out, "[sound] digmod:oof 1.1\n[sound] digmod:oof 0.8\n[sound] digmod:oof 1.1\n",
                "lightLevel is enabled", "ledge is disabled", "[screen] DigConsoleScreen\n[screen] none\n[screen] DigPointsScreen");
    }

    @Test
    void theConsoleRunsCommandsAndKeepsTheirOutput() throws Exception {
        String out = StandInClient.run("join singleplayer World", "key 96", "tick", "render", "type help", "key 257", "render",
                "type version", "key 257", "key 265", "render", "key 265", "key 264", "key 264", "type dp", "tick", "render",
                "key 256");
        // Every render after help has run prints this heading. frames[0] holds everything before
        // the first such render, including the prompt; each later piece holds the rest of one such
        // render.
        String[] frames = out.split("\\[text\\] 3 4 Commands \\(1 / 6\\):\n");

        assertPrinted(frames[0], "[text] 3 17 DIGCONSOLE - Try 'help'");
        assertPrinted(frames[1], "help,? - Prints all commands loaded into this mod.");
        assertPrinted(frames[2], "You are currently running DigMod 3.0.0");
        assertTrue(Pattern.compile("\\[text\\] 7 \\d+ version\n\\[text\\] 3 4 Commands").matcher(out).find(), "Up brings back version: " + out);
        // If stepping down past the newest entry left version in the input, the line would read
        // versiondp. The regex needs a space right before dp, so it would not match.
        assertTrue(Pattern.compile("\\[text\\] 7 \\d+ dp\n").matcher(out).find(), "Down past the end gives the typing back: " + out);
        assertPrinted(frames[3], "dpclear - Remove all digPoints.");
        // Commands run in the console must not go out as chat.
        assertNotPrinted(out, "[chat]");
        // endsWith proves that the final key 256 closed the console and that nothing printed after
        // it.
        assertTrue(out.endsWith("[screen] none\n"), out);
    }

    @Test
    void theConsoleScrollsItsLines() throws Exception {
        String out = StandInClient.run("join singleplayer World", "key 96", "type commands", "key 257", "render", "key 266",
                "render", "scroll -3", "render", "key 267", "render");
        // frames[0] can only hold the compass line if the title is printed after the console lines
        // of each render. So each piece is one render's lines: the list ends at y 103, key 266
        // brings the Commands (27) heading to y 4, scroll -3 puts help at the top, and key 267
        // returns to the end.
        String[] frames = out.split("DIGCONSOLE - Try 'help'\n");

        assertPrinted(frames[0], "[text] 3 103 compass - Set this features properties.");
        assertPrinted(frames[1], "[text] 3 4 Commands (27):");
        assertPrinted(frames[2], "[text] 3 4 help,? - Prints all commands loaded into this mod.");
        assertPrinted(frames[3], "[text] 3 103 compass - Set this features properties.");
    }

    @Test
    void newPointsAreEditedListedAndTeleportedTo() throws Exception {
        Path gameDir = StandInClient.newGameDir();
        String out = StandInClient.run(gameDir, lines("join singleplayer World\n" + NEW_HOME
                + "\nrender\nclick Teleport\nclickat 160 50\nclick Teleport\nkey 256"));

        // /tp adds 0.5 to each block coordinate, so the point listed as 0 65 0 is sent as 0.5 65.5
        // 0.5.
        assertPrinted(out, "[screen] DigPointsScreen\n[screen] DigPointEditScreen\n[screen] DigPointsScreen\n",
                "[text] 86 37 Home\n[text] 86 48 0 65 0", "[server] /tp 0.500000 65.500000 0.500000");
        // Teleport is clicked once before clickat 160 50 selects Home and once after. indexOf
        // equals lastIndexOf only when the text occurs at most once, and the /tp check above rules
        // out none, so the first click sent nothing.
        assertTrue(out.indexOf("[server]") == out.lastIndexOf("[server]"), "teleport stays off until a point is selected: " + out);
        // This test makes its own game directory so that it can read the saved file afterwards.
        assertTrue(Files.readString(gameDir.resolve("digmod/digpoints.json")).contains("\"Home\""));
    }

    @Test
    void theEditorKeepsANumberWhereTextIsNotOne() throws Exception {
        String out = StandInClient.run(lines("join singleplayer World\n" + NEW_HOME + "\nclickat 160 50\nclick Edit\n"
                + "clickat 120 84\nkey 259\nkey 259\nkey 259\ntype 1x\nclickat 190 84\nkey 259\nkey 259\nkey 259\nkey 259\ntype 70\n"
                + "click Done\nclick Edit\nclickat 190 84\ntype 5\nclick Cancel\nrender\nclick Edit\nclickat 120 84\nkey 259\nkey 259\n"
                + "key 259\ntype -3.5\nclickat 260 84\nkey 259\nkey 259\nkey 259\ntype 16777217\nclick Done\nrender"));

        // After the first Done the point must read 0 70 0: x kept 0 because 1x is not a number,
        // and y took 70. Typing 5 and then Cancel must leave 70. In the last edit, -3.5 must show
        // as -4, not the -3 that truncating toward zero gives. 16777217 must come back whole,
        // which a float cannot hold, because a float gives 16777216.
        assertPrinted(out, "[text] 86 48 0 70 0", "[text] 86 48 -4 70 16777217");
    }

    @Test
    void deletingAsksFirst() throws Exception {
        Path gameDir = StandInClient.newGameDir();
        String out = StandInClient.run(gameDir, lines("join singleplayer World\n" + NEW_HOME
                + "\nclickat 160 50\nclick Delete\nclick Cancel\nrender\nclick Delete\nclick Delete\nrender"));

        // The first Delete opens the screen printed as class_410, and Cancel on it must leave Home
        // listed.
        assertPrinted(out, "[screen] class_410", "[text] 86 37 Home");
        // Only the text after the last DigPointsScreen line, the render after the second pair of
        // Delete clicks, must lack Home, since earlier renders still list it.
        assertFalse(out.substring(out.lastIndexOf("[screen] DigPointsScreen")).contains("Home"), out);
        assertFalse(Files.readString(gameDir.resolve("digmod/digpoints.json")).contains("Home"));
    }

    @Test
    void otherDimensionsAskBeforeTeleporting() throws Exception {
        String out = StandInClient.run(lines("join singleplayer World\n" + NEW_HOME + "\nkey 256\ndimension the_nether\n"
                + "key 78\nclick All\nclickat 160 50\nclick Teleport\nrender\nclick Teleport"));

        // Home is saved before the move to the_nether. The first Teleport must show the class_410
        // screen with both warning texts, and only the Teleport click on that screen may send /tp.
        assertPrinted(out, "Teleport to another dimension?", "'Home' is in another dimension than you.",
                "[screen] class_410\n", "[server] /tp 0.500000 65.500000 0.500000");
    }

    @Test
    void theEyeTogglesVisibilityAndReloadRereads() throws Exception {
        Path gameDir = StandInClient.newGameDir();
        String out = StandInClient.run(gameDir, lines("join singleplayer World\n" + NEW_HOME + "\nclickat 70 45\nrender\nclick Reload\n"
                + "render\nclick Back"));

        // The All line followed directly by a DigPointsScreen line shows that Reload opened the
        // list again right after it was drawn, and Back then leaves no screen.
        assertPrinted(out, "digmod:textures/invisible.png", "[text] 83 194 All\n[screen] DigPointsScreen\n", "[screen] none");
        // Clicking the row's left part at 70 45 must also persist visible false, not just change
        // the icon.
        assertTrue(Files.readString(gameDir.resolve("digmod/digpoints.json")).contains("\"visible\": false"));
    }

    @Test
    void reloadingLeavesOneCompassMarkerAPoint() throws Exception {
        String out = StandInClient.run(lines("join singleplayer World\n" + NEW_HOME + "\nclick Reload\nclick Back\npos 80.5 64 -16.5\nrender"));

        // Splitting on each Home label line and subtracting one counts the labels. After Reload
        // and Back, with the player moved to 80.5 64 -16.5, exactly one label may be drawn for the
        // point.
        assertEquals(1, out.split("\\[text\\] \\d+ \\d+ Home\n").length - 1, out);
    }
}
