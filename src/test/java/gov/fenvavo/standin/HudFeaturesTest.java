/*
 * Renders the HUD features after toggling them through the console and checks the drawn text and
 * textures. It covers the sidebar lines from serverInfo, statusEffects and slimes, the return of
 * the vanilla effect icons when statusEffects is off, and the markers from playerLookAt and
 * radialPlayers.
 */
package gov.fenvavo.standin;

import static gov.fenvavo.standin.StandInClient.assertNotPrinted;
import static gov.fenvavo.standin.StandInClient.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.fenvavo.digmod.utils.GameUtils;

import org.junit.jupiter.api.Test;

/**
 * The five HUD features written for DefaultDigModule: serverInfo, statusEffects, slimes,
 * playerLookAt and radialPlayers.
 */
class HudFeaturesTest {

    /**
     * Shared script: join a server, turn on serverInfo and statusEffects, set the slimes seed to
     * 12345, turn slimes on, give a 600-tick speed effect, add another player to aim at, and
     * render.
     */
    private static final String[] SETUP = {"join server Friends play.example.net", "key 96", "type toggle serverInfo", "key 257",
            "type toggle statusEffects", "key 257", "type slimes seed 12345", "key 257", "type toggle slimes", "key 257", "key 256",
            "effect speed 600", "player Steve 0 64 20", "aim player Steve", "render"};

    @Test
    void sidebarFeaturesShowTheServerTheEffectsAndTheSlimeChunk() throws Exception {
        String out = StandInClient.run(SETUP);
        // The expected word comes from the same GameUtils.isSlimeChunk call for seed 12345 at
        // chunk 0,0, rather than being written out.
        String slime = GameUtils.isSlimeChunk(12345, 0, 0) ? "yes" : "no";

        // "Speed 0:30" follows from 600 ticks divided by 20, which gives 30 seconds, shown as
        // minutes:seconds.
        assertPrinted(out, "[text] 3 19 Slime chunk: " + slime + "\n[text] 3 34 Friends\n[text] 3 45 play.example.net\n[text] 3 60 Speed 0:30");
        // While statusEffects is on, the vanilla effect textures must not be drawn.
        assertNotPrinted(out, "mob_effect/speed", "icons.png 0.063 0");
    }

    @Test
    void vanillaEffectIconsComeBackOnceStatusEffectsIsOff() throws Exception {
        String out = StandInClient.run("join singleplayer World", "effect speed 600", "render", "key 96", "type toggle statusEffects",
                "key 257", "key 256", "render", "key 96", "type toggle statusEffects", "key 257", "key 256", "render");
        // The transcript is split on each "[screen] none" marker. frames[0] is the first render,
        // frames[1] is after turning statusEffects on, and frames[2] is after turning it off
        // again.
        String[] frames = out.split("\\[screen\\] none\n");

        assertPrinted(frames[0], "[texture] 402 1 24 24 minecraft:textures/mob_effect/speed.png");
        assertNotPrinted(frames[1], "mob_effect/speed");
        assertPrinted(frames[2], "[texture] 402 1 24 24 minecraft:textures/mob_effect/speed.png");
        assertNotPrinted(out, "play.example.net");
    }

    @Test
    void lookedAtPlayersShowHeartsAndOthersSitOnTheRing() throws Exception {
        String[] lines = new String[SETUP.length + 7];
        System.arraycopy(SETUP, 0, lines, 0, SETUP.length);
        System.arraycopy(new String[]{"key 96", "type toggle playerLookAt", "key 257", "type toggle radialPlayers", "key 257",
                "key 256", "render"}, 0, lines, SETUP.length, 7);
        String out = StandInClient.run(lines);
        // Only output after the last screen marker is checked, so earlier frames drawn before the
        // two toggles cannot satisfy the assertions.
        String after = out.substring(out.lastIndexOf("[screen] none"));

        assertPrinted(after, "[texture] 219 115 9 9 minecraft:textures/gui/icons.png 0.063 0 0.098 0.035",
                "[texture] 205.038 54.020 8 8 minecraft:skins/steve", "[text] 205 63 Steve");
        // The occurrence count is taken as the split length minus one, and it must equal ten.
        assertTrue(after.split("icons.png 0.203 0").length - 1 == 10, "ten full hearts: " + after);
    }
}
