/*
 * Renders the HUD from scripted game state and checks the drawn text, items and textures at their
 * screen coordinates. Most tests split the transcript on a marker line, so the assertions before
 * and after a change in position, view direction, toggles or dig points apply to separate frames.
 */
package gov.fenvavo.standin;

import static gov.fenvavo.standin.StandInClient.assertNotPrinted;
import static gov.fenvavo.standin.StandInClient.assertPrinted;
import static gov.fenvavo.standin.StandInClient.lines;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * The HUD drawn on render from the game's state.
 */
class HudTest {

    /**
     * The lines are joined with newlines so they can be embedded in the multi-line scripts passed
     * through lines().
     */
    private static final String DOT_COMMANDS_ON = "key 96\ntype toggle dotCommands\nkey 257\nkey 256";

    @Test
    void navbarSidebarAndCompassFollowTheGame() throws Exception {
        String out = StandInClient.run("join singleplayer World", "fps 45", "ping 200", "armor head diamond_helmet",
                "player Steve 20 64 0", "bossbar Dragon", "tick", "render", "look 90 0", "render");
        // The split is on the boss bar text, which is drawn once per render. frames[1] is the
        // first render and frames[2] is the render after "look 90 0".
        String[] frames = out.split("\\[text\\] 196 3 Dragon\n");

        // After "look 90 0", the compass letter at x 212 changes from S to W, and the nearby
        // player's name and number are no longer drawn.
        assertPrinted(frames[1], "[text] 7 4 45\n[text] 29 4 X \n[text] 41 4 0\n[text] 47 4  Y \n[text] 65 4 64\n[text] 77 4  Z \n[text] 95 4 0",
                "icons.png 0 0.719 0.039 0.750", "[text] 123 4 plains", "[item] 3 18 minecraft:diamond_helmet 1", "[text] 5 31 100%",
                "[text] 212 22 S", "[text] 292 22 W", "[text] 126 30 Steve\n[text] 129 34 19");
        assertPrinted(frames[2], "[text] 212 22 W", "[text] 292 22 N");
        assertNotPrinted(frames[2], "Steve");
        assertNotPrinted(frames[1], "[text] 212 22 W");
    }

    @Test
    void featuresFollowTheirTogglesAndProperties() throws Exception {
        // With "nether true", a second row shows 10 and -3 for position 80.5, -16.5. These match
        // 80.5/8 and -16.5/8 floored, while the main row floors -16.5 to -17.
        String out = StandInClient.run(lines("join singleplayer World\n" + DOT_COMMANDS_ON + "\nchat .coordinates nether true\n"
                + "chat .t dimension\nchat .t debugInfo\nchat .t fps\nchat .t biome\npos 80.5 64 -16.5\nping 50\nrender\n"
                + "dimension the_nether\nrender"));

        String[] frames = out.split("\\[text\\] 3 30 overworld\n");

        assertPrinted(frames[0], "[text] 3 4 X \n[text] 15 4 80\n[text] 27 4  Y \n[text] 45 4 64\n[text] 57 4  Z \n[text] 75 4 -17\n"
                + "[text] 3 15 Nether\n[text] 39 15 X \n[text] 51 15 10\n[text] 63 15  Y \n[text] 81 15 64\n[text] 93 15  Z \n[text] 111 15 -3",
                "icons.png 0 0.688 0.039 0.719");
        // In the nether frame, the nether row is gone and the toggled lines show "n/a".
        assertPrinted(frames[1], "[text] 3 45 n/a", "[text] 3 19 the_nether\n[text] 3 34 n/a");
        assertNotPrinted(frames[1], "Nether");
        assertNotPrinted(out, "plains", "[text] 7 4 60");
    }

    @Test
    void elytraPitchShowsWhileFlying() throws Exception {
        String out = StandInClient.run("join singleplayer World", "look 0 -20", "render", "elytra on", "render");

        assertPrinted(out, "[text] 174 117 -20°↑");
    }

    @Test
    void compassShowsThisDimensionsPointsAndClustersThem() throws Exception {
        // Two overworld points are drawn separately at first. With shouldCluster on they merge
        // into one "2 Points" marker. The nether point "deep" never shows in the overworld.
        String out = StandInClient.run(lines("join singleplayer World\n" + DOT_COMMANDS_ON + "\nchat .dp tower 16 64 40\n"
                + "chat .dp tower2 24 64 40\nchat .dp deep 16 64 40 the_nether\npos 80.5 64 -16.5\nrender\nchat .compass shouldCluster true\nrender"));
        String[] frames = out.split("Property shouldCluster set to true.\n");

        assertPrinted(frames[0], "[text] 250 3 tower\n[text] 255 8 85", "[text] 246 3 tower2\n[text] 252 8 79");
        assertPrinted(frames[1], "[text] 255 3 2\n[text] 247 7 Points");
        assertFalse(out.lines().anyMatch(line -> line.startsWith("[text]") && line.endsWith("deep")), out);
    }

    @Test
    void clustersSitBetweenTheirPointsAcrossNorthAndTakeInPointsInsideWiderOnes() throws Exception {
        // The first pair sits on either side of north while facing 180. The second pair is a
        // long-named point and a short one that must fall inside its cluster, so "x" is never
        // drawn alone.
        String out = StandInClient.run(lines("join singleplayer World\n" + DOT_COMMANDS_ON + "\nchat .compass shouldCluster true\n"
                + "chat .dp left -3 64 -100\nchat .dp right 4 64 -100\nlook 180 0\nrender\nchat .dpclear\nclick Clear\n"
                + "chat .dp averyveryverylongname 0 64 100\nchat .dp x 1 64 100\nlook 0 0\nrender"));
        String[] frames = out.split("DigPoints cleared.\n");

        assertPrinted(frames[0], "[text] 213 3 2\n[text] 206 7 Points");
        assertPrinted(frames[1], "[text] 213 3 2\n[text] 206 7 Points");
        assertNotPrinted(out, "[text] 211 3 x");
    }

    @Test
    void notificationsShowForAWhile() throws Exception {
        // The notification drawn after key 75 must be gone after "#sleep 8". frames[1] and
        // frames[2] are the renders before and after the sleep.
        String out = StandInClient.run("join singleplayer World", "key 75", "render", "#sleep 8", "render");
        String[] frames = out.split("\\[text\\] 212 3 S\n");

        assertPrinted(frames[1], "[text] 166 24 ledge is enabled");
        assertNotPrinted(frames[2], "ledge is enabled");
    }

    @Test
    void theHudHidesBehindOtherScreens() throws Exception {
        // After key 78, the HUD's biome text must not be drawn.
        String out = StandInClient.run("join singleplayer World", "key 78", "render");

        assertNotPrinted(out, "plains");
    }
}
