/*
 * Starts the client once to join a world, chat, send an unknown command and leave, then checks the
 * transcript and that the mod's initializer created digmod/features in the game directory.
 */
package gov.fenvavo.standin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void joinsChatsAndLeavesWithTheModLoaded() throws Exception {
        Path gameDir = StandInClient.newGameDir();
        String out = StandInClient.run(gameDir, "join singleplayer World", "tick", "chat hello", "jump", "leave");

        // The chat must reach the server before it comes back as a chat line.
        assertTrue(out.contains("[server] hello\n[chat] <Player> hello\n"), out);
        assertTrue(out.contains("[error] jump"), out);
        assertTrue(out.endsWith("[screen] none\n"), out);
        assertTrue(Files.isDirectory(gameDir.resolve("digmod/features")), "DigMod.initialize made no digmod/");
    }
}
