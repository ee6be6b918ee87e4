/*
 * Drives the client through StandInClient.run with scripted input lines and checks the printed
 * transcript. Chat, server, clipboard and screen output are tagged by prefix. Tests that pass the
 * same directory from newGameDir to two runs check that settings, properties, dig points and
 * whispers saved by the first run are read back by the second.
 */
package gov.fenvavo.standin;

import static gov.fenvavo.standin.StandInClient.assertNotPrinted;
import static gov.fenvavo.standin.StandInClient.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The commands, typed as dot commands in chat once dotCommands is on.
 */
class CommandsTest {

    private static String[] withDotCommands(String... lines) {
        // Joins a singleplayer world, uses key 96 to type "toggle dotCommands", confirms with key
        // 257, then presses key 256, before the given lines run.
        List<String> all = new ArrayList<>(List.of("join singleplayer World", "key 96", "type toggle dotCommands", "key 257", "key 256"));
        all.addAll(Arrays.asList(lines));
        return all.toArray(new String[0]);
    }

    @Test
    void dotCommandsRunInsteadOfBeingSent() throws Exception {
        // Page 99 of help is out of range and "nosuch" is not a command. The undotted "hello" is
        // expected to go to the server unchanged.
        String out = StandInClient.run(withDotCommands("chat .version", "chat .help", "chat .help 99", "chat .nosuch", "chat hello"));

        assertPrinted(out, "[chat] [Dig] You are currently running DigMod 3.0.0",
                "[chat] [Dig] Commands (1 / 6):", "[chat] [Dig] help,? - Prints all commands loaded into this mod.",
                "[chat] [Dig] Unable to find page 99.", "[chat] [Dig] Unknown command: nosuch. Try 'help'.",
                "[server] hello");
        // No line starting with a dot may reach the server once dot commands are on.
        assertNotPrinted(out, "[server] .");
    }

    @Test
    void dotCommandsAreOffByDefault() throws Exception {
        // Without the toggle, ".version" is sent to the server as ordinary chat.
        String out = StandInClient.run("join singleplayer World", "chat .version");

        assertPrinted(out, "[server] .version");
        assertNotPrinted(out, "running DigMod");
    }

    @Test
    void listingCommandsPrintWhatIsLoaded() throws Exception {
        // ".aliases dp" lists one command's aliases. The bare ".aliases" fails and prints usage,
        // where the selector hint shows three names and then "..(24 more)".
        String out = StandInClient.run(withDotCommands("chat .features", "chat .commands", "chat .modules", "chat .keybinds",
                "chat .colors", "chat .aliases dp", "chat .aliases"));

        assertPrinted(out, "[chat] [Dig] Features (28):", "[chat] [Dig] dotCommands - enabled",
                "[chat] [Dig] compass - 4 properties - enabled", "[chat] [Dig] Commands (27):",
                "[chat] [Dig] digmod\n[chat] [Dig] digconsole\n[chat] [Dig] compass\n[chat] [Dig] digpoints\n[chat] [Dig] privatemessage",
                "[chat] [Dig] ledge : K\n[chat] [Dig] lightLevel : F8\n[chat] [Dig] digConsole : `\n[chat] [Dig] digPoints : N",
                "[chat] [Dig] Colors (21):", "[chat] [Dig] c - red", "[chat] [Dig] dp, digpoint, wp, waypoint",
                "[chat] [Dig] Not enough arguments!", "[chat] [Dig] aliases <help,version,features,..(24 more)>");
    }

    @Test
    void propertiesAreSetSavedAndComeBackWithTheirTypes() throws Exception {
        Path gameDir = StandInClient.newGameDir();
        // "200" is echoed as 200.0, so width is a Double property. "abc" fails on the value
        // argument and prints the usage line. ".t compass" turns compass off.
        String out = StandInClient.run(gameDir, withDotCommands("chat .compass width 200", "chat .compass width abc",
                "chat .slimes seed 12345", "chat .t compass", "chat .properties compass"));

        assertPrinted(out, "[chat] [Dig] Property width set to 200.0.", "[chat] [Dig] Invalid argument: value",
                "[chat] [Dig] compass <width> <value:Double>", "[chat] [Dig] Property seed set to 12345.",
                "[chat] [Dig] DigFeature compass disabled", "[chat] [Dig] enabled: false\n");
        // The class name comes from the typed-map format in IOUtils.digGson, which keeps the seed
        // a Long after reloading.
        assertTrue(Files.readString(gameDir.resolve("digmod/features/slimes.json")).contains("java.lang.Long"));

        // This run does not toggle dotCommands again. The dot commands still work because the
        // toggle was saved to the shared game directory by the first run.
        out = StandInClient.run(gameDir, "join singleplayer World", "chat .properties slimes", "chat .reset compass",
                "chat .properties compass", "chat .load slimes");
        // After reset, compass width returns to 160.0 rather than the saved 200.0.
        assertPrinted(out, "[chat] [Dig] seed: 12345", "[chat] [Dig] Properties for feature compass reset.",
                "[chat] [Dig] width: 160.0", "[chat] [Dig] Properties for feature slimes reloaded.");
        assertNotPrinted(out, "[server] .");
    }

    @Test
    void coordsClearAndLogin() throws Exception {
        String out = StandInClient.run(withDotCommands("pos 10.5 70 -3.2", "chat .coords", "chat .clear",
                "chat .login steve@example.net secret", "chat .login steve"));

        // Position 10.5 70 -3.2 is copied as "10 70 -4", so each coordinate is floored (-3.2
        // becomes -4). The second login lacks a password and prints the error followed by the
        // command's help line.
        assertPrinted(out, "[clipboard] 10 70 -4", "[chat cleared]", "[chat] [Dig] Successfully logged in as steve.",
                "[chat] [Dig] Invalid argument: password\n[chat] [Dig] login - Log into a new account while in singleplayer.");
    }

    @Test
    void loginIsRefusedOnAServer() throws Exception {
        // The command is typed in the console on a server rather than in a singleplayer world, and
        // is refused.
        String out = StandInClient.run("join server Friends play.example.net", "key 96", "type login steve secret", "key 257", "render");

        assertPrinted(out, "You must be in singleplayer to use this command!");
    }

    @Test
    void digPointCommandsKeepThePointsInTheirFile() throws Exception {
        Path gameDir = StandInClient.newGameDir();
        // The German locale checks that the teleport command is still formatted with dots, as in
        // "0.500000", rather than the locale's decimal comma. A "$" in a point name or player name
        // must reach the sent line literally.
        String out = StandInClient.runInLocale(gameDir, "de-DE", withDotCommands("chat .dp home", "chat .dp mine 10 12 -5 the_nether",
                "chat .dplist", "chat .dprn home base", "chat .dptp base", "chat .dpsend base Steve", "chat .dp spare 1 2 3",
                "chat .dprm spare", "pos -10.5 70 -3.2", "chat .dp here", "chat .dp a$1 4 5 6", "chat .dpsend a$1 St$ve",
                "key 96", "type dp far 99999999999 64 40", "tick", "key 256"));

        // Points added without coordinates use the player's position. At pos -10.5 70 -3.2 the
        // point becomes -11,71,-4: x and z are floored, and y is one above 70.
        assertPrinted(out, "[chat] [Dig] DigPoint DigPoint[0,65,0,home] added.", "[chat] [Dig] DigPoint DigPoint[10,12,-5,mine] added.",
                "[chat] [Dig] DigPoints (1)\n[chat] [Dig] home (0 65 0) in overworld",
                "[chat] [Dig] DigPoint name changed from home -> base.", "[server] /tp 0.500000 65.500000 0.500000",
                "[chat] [Dig] DigPoint DigPoint[1,2,3,spare] removed.", "[chat] [Dig] DigPoint DigPoint[-11,71,-4,here] added.");
        assertTrue(Pattern.compile("\\[server\\] [^\n]*St\\$ve[^\n]*DigPoint\\[4,5,6,a\\$1\\][^\n]* 4 5 6").matcher(out).find(), out);
        // The typed coordinate 99999999999, which is too large for an int, must not print an
        // error.
        assertNotPrinted(out, "[error]");
        assertTrue(Pattern.compile("\\[server\\] [^\n]*Steve[^\n]*DigPoint\\[0,65,0,base\\][^\n]* 0 65 0").matcher(out).find(), out);
        assertTrue(Files.readString(gameDir.resolve("digmod/digpoints.json")).contains("\"mine\""));

        // ".dpclear" first opens the class_410 screen. Cancel keeps the points and Clear removes
        // them, which the final ".dplist" confirms.
        out = StandInClient.run(gameDir, "join singleplayer World", "chat .dplist World the_nether", "chat .dpclear",
                "click Cancel", "chat .dplist", "chat .dpclear", "click Clear", "chat .dplist");
        assertPrinted(out, "[chat] [Dig] mine (10 12 -5) in the_nether", "[screen] class_410",
                "[chat] [Dig] base (0 65 0) in overworld", "[chat] [Dig] DigPoints cleared.",
                "[chat] [Dig] Unable to find digPoints for server World in dimension overworld.");
        // The point removed in the first run must not come back from the saved file.
        assertNotPrinted(out, "spare");
    }

    @Test
    void whispersAreLoggedAndReloaded() throws Exception {
        Path gameDir = StandInClient.newGameDir();
        // Only the "whispers to you" form is logged. The angle-bracket chat line is not, so the
        // later listing shows exactly one message.
        StandInClient.run(gameDir, "join singleplayer World", "receive Bob whispers to you: meet at spawn", "receive <Bob> not a whisper");

        String out = StandInClient.run(gameDir, withDotCommands("chat .msg"));
        assertPrinted(out, "[chat] [Dig] Private Messages (1):\n[chat] [Dig] Bob: meet at spawn");
        // The saved file carries the timestamp field of PrivateMessage.
        assertTrue(Files.readString(gameDir.resolve("digmod/private_messages.json")).contains("\"timestamp\""));
    }
}
