package gov.fenvavo.standin;

import static gov.fenvavo.standin.StandInClient.assertNotPrinted;
import static gov.fenvavo.standin.StandInClient.assertPrinted;
import static gov.fenvavo.standin.StandInClient.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The features that act on what happens in the world.
 */
class WorldFeaturesTest {

    /**
     * Clears x 2 to 4, y 60 to 63 and z -1 to 1, so a player at x 1.5 moving toward +x reaches its
     * edge, and y 59 stays as the floor.
     */
    private static final String PIT = "fill 2 60 -1 4 63 1 air";

    private static String toggle(String feature) {
        // The result has no trailing newline, so callers add one before the next script line.
        return "key 96\ntype toggle " + feature + "\nkey 257\nkey 256";
    }

    /**
     * Counts matches from 0: the loop skips frame batches and the next find gives the count.
     * Example: with [lines] 12 then [lines] 8 printed, frame 1 gives 8 and frame 2 gives 0.
     */
    private static int lineVertices(String out, int frame) {
        Matcher matcher = Pattern.compile("\\[lines\\] (\\d+)").matcher(out);
        for (int i = 0; i < frame; i++) {
            matcher.find();
        }
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    @Test
    void ledgeHoldsThePlayerAtTheEdgeUnlessSneaking() throws Exception {
        String out = StandInClient.run(lines("join singleplayer World\n" + PIT + "\npos 1.5 64 0.5\nkey 75\nvelocity 0.3 0 0\n"
                + "tick 5\nrender\nsneak on\ntick 2\nrender"));
        // Each piece after the split begins with the value printed after the X label. frames[1]
        // must show 1 after five ticks at velocity 0.3 with ledge on, and frames[2] must show 2
        // after sneak on and two more ticks.
        String[] frames = out.split("\\[text\\] 29 4 X \n");

        assertPrinted(out, "[sound] digmod:oof 1.1");
        assertTrue(frames[1].startsWith("[text] 41 4 1\n"), out);
        assertTrue(frames[2].startsWith("[text] 41 4 2\n"), out);
    }

    @Test
    void ledgeDetectorTurnsLedgeOnAtADeadlyDropAndGivesItBack() throws Exception {
        String out = StandInClient.run(lines("join singleplayer World\n" + PIT + "\n" + toggle("ledgeDetector")
                + "\npos 1.5 64 0.5\nvelocity 0.3 0 0\ntick 5\nrender\nleave\njoin singleplayer World\nkey 75\nrender"));
        // Leaving prints [screen] none, and nothing after the rejoin opens a screen. The last such
        // line therefore splits the first session from the rejoined one.
        String afterLeaving = out.substring(out.lastIndexOf("[screen] none"));

        assertPrinted(out.substring(0, out.lastIndexOf("[screen] none")), "[text] 394 4 Ledge", "[text] 41 4 1\n");
        // If the detector had left ledge on after leaving, key 75 would print ledge is disabled
        // instead.
        assertPrinted(afterLeaving, "ledge is enabled");
        assertNotPrinted(afterLeaving, "Ledge");
    }

    @Test
    void ledgeDetectorKnowsWhichFallsAreDeadly() throws Exception {
        String detector = "join singleplayer World\n" + toggle("ledgeDetector") + "\npos 1.5 64 0.5\nvelocity 0.3 0 0\n";
        // shallow clears only x 2, z 0 at y 62 and 63, and shallowLava puts lava under that same
        // hole. deepWater uses the full pit with water as its floor block at y 59, and creative
        // uses the full pit in creative mode. Only shallowLava may show the Ledge label.
        String shallow = StandInClient.run(lines(detector + "fill 2 62 0 2 63 0 air\ntick\nrender"));
        String shallowLava = StandInClient.run(lines(detector + "fill 2 62 0 2 63 0 air\nblock 2 61 0 lava\ntick\nrender"));
        String deepWater = StandInClient.run(lines(detector + PIT + "\nfill 2 59 0 2 59 0 water\ntick\nrender"));
        String creative = StandInClient.run(lines(detector + PIT + "\ngamemode creative\ntick\nrender"));

        assertNotPrinted(shallow, "Ledge");
        assertPrinted(shallowLava, "[text] 394 4 Ledge");
        assertNotPrinted(deepWater, "Ledge");
        assertNotPrinted(creative, "Ledge");
    }

    @Test
    void ledgeDetectorWarnsInTheNetherOnlyWhileOn() throws Exception {
        String off = StandInClient.run("join singleplayer World", "dimension the_nether", "render");
        String on = StandInClient.run(lines("join singleplayer World\n" + toggle("ledgeDetector") + "\ndimension the_nether\nrender"));

        // Without the toggle, the nether must not print the warning.
        assertNotPrinted(off, "ledgeDetector is enabled");
        assertPrinted(on, "ledgeDetector is enabled. be careful!");
    }

    @Test
    void lightLevelsCrossTheDarkSpawnableBlocks() throws Exception {
        String out = StandInClient.run("join singleplayer World", "render", "key 297", "render", "light 0 64 0 8",
                "render", "dimension the_nether", "render");

        assertPrinted(out, "[text] 151 24 lightLevel is enabled");
        // Crosses come in fours, so the first batch after key 297 must be a positive multiple of
        // 4.
        int dark = lineVertices(out, 0);
        assertTrue(dark > 0 && dark % 4 == 0, out);
        // Lighting one block to 8 must remove exactly its cross: for example, 40 vertices become
        // 36.
        assertEquals(dark - 4, lineVertices(out, 1), "a lit block gets no cross");
        // Four renders give only two batches: none before key 297 and none in the nether.
        assertEquals(2, out.split("\\[lines\\]").length - 1, "none in the nether:\n" + out);
    }

    @Test
    void projectileViewerDrawsTheThrowOfAHeldItem() throws Exception {
        String out = StandInClient.run("join singleplayer World", "look 0 -45", "hold stone", "render", "hold bow", "use 2", "render",
                "use 20", "render", "hold splash_potion", "render", "hold egg", "render");

        // Five renders give three batches: the bow after use 2, the bow after use 20, and the
        // splash potion.
        assertEquals(3, out.split("\\[lines\\]").length - 1, "none for stone or an egg: " + out);
        assertTrue(lineVertices(out, 0) > 2 && lineVertices(out, 0) % 2 == 0, out);
        // The path comes as two-vertex segments, hence an even count above 2. The use 20 draw must
        // give more vertices than the use 2 draw.
        assertTrue(lineVertices(out, 1) > lineVertices(out, 0), "a short draw falls sooner than a full one: " + out);
        assertTrue(lineVertices(out, 2) > 2, "a splash potion is thrown: " + out);
    }

    @Test
    void fireResistanceWarnsEachTimeItRunsLow() throws Exception {
        String out = StandInClient.run("join singleplayer World", "effect fire_resistance 210", "tick 9", "render",
                "tick 20", "render", "effect fire_resistance 400", "tick 210");

        assertPrinted(out, "[text] 145 24 Fire Resistance low! 9s", "digmod:textures/warning2.png");
        // Exactly two nuke sounds: one when the first effect runs low, and one more when the 400
        // refresh runs low during tick 210. A sound on every low tick would give more.
        assertEquals(2, out.split("\\[sound\\] digmod:nuke").length - 1, out);
    }

    @Test
    void deathLeavesAPointUnlessOneIsNear() throws Exception {
        String out = StandInClient.run("join singleplayer World", "pos 10.5 64 4.5", "health 0", "health 20",
                "pos 11 64 5", "health 0", "pos 40 64 5", "health 0");

        // Coordinates are rounded down, so 10.5 64 4.5 gives a point at 10 64 4. The death at 11
        // 64 5 is beside it, while 40 64 5 gets point 1.
        assertPrinted(out, "[chat] [Dig] Death point 0 created at 10 64 4.", "[chat] [Dig] Death point 1 created at 40 64 5.");
        // Exactly two lines, so the death at 11 64 5 made no point.
        assertEquals(2, out.split("Death point").length - 1, out);
    }

    @Test
    void digPointReceiverMakesPointsOfChat() throws Exception {
        String out = StandInClient.run(lines("join singleplayer World\n" + toggle("digPointReceiver") + "\n" + toggle("dotCommands")
                + "\nreceive Steve: digpoint 100 70 -30 in the nether\nreceive Steve: the end digpoint 1 2 3\n"
                + "receive Steve: no digpoint here\nreceive Steve: digpoint 5 64 5 for my friend\n"
                + "receive Steve: digpoint 7 64 7 near the Nether fortress\nreceive Steve: digpoint 99999999999 64 40\n"
                + "chat .dplist World\nchat .dplist World the_nether\nchat .dplist World the_end"));

        // Four of the six messages must create points. no digpoint here has no coordinates, and
        // 99999999999, which is past the int range, must pass through as plain chat.
        assertEquals(4, out.split("created\\.").length - 1, out);
        assertPrinted(out, "(5 64 5) in overworld", "(7 64 7) in the_nether", "[chat] Steve: digpoint 99999999999 64 40");
        assertTrue(Pattern.compile("\\(100 70 -30\\) in the_nether").matcher(out).find(), out);
        assertTrue(Pattern.compile("\\(1 2 3\\) in the_end").matcher(out).find(), out);
    }

    @Test
    void digPointViewerLabelsNearPoints() throws Exception {
        String out = StandInClient.run(lines("join singleplayer World\n" + toggle("digPointViewer") + "\n" + toggle("dotCommands")
                + "\nchat .dp near 0 64 30\nchat .dp far 0 64 -900\nchat .dp other 0 64 30 the_nether\nrender"));

        // Only near may get a text line ending with its name, followed by another text line, and
        // some text line must end in 29.
        assertPrinted(out, " near\n[text] ", " 29\n");
        assertFalse(out, "[text]", "far");
        assertFalse(out, "[text]", "other");
    }

    /**
     * Checks each line on its own, so a line ending in far fails only when it also starts with
     * [text]; a [chat] line ending in far passes.
     */
    private static void assertFalse(String out, String prefix, String suffix) {
        assertTrue(out.lines().noneMatch(line -> line.startsWith(prefix) && line.endsWith(suffix)), out);
    }

    /**
     * Takes over two minutes: the notifier waits that long between messages.
     */
    @Test
    void diamondNotifierTellsOthersAfterTwoQuietMinutes() throws Exception {
        // #sleep flushes the script so far and waits in real time, since no ticks run during it.
        String out = StandInClient.run(lines("join singleplayer World\nplayer Steve 5 64 5\n" + toggle("diamondNotifier")
                + "\ngive diamond 2\ntick\n#sleep 130\ngive diamond 3\ntick\ngive diamond_ore 1\ntick"));

        // Only one [server] line may appear: the first 2 diamonds are not told, the count after
        // the 130 second wait is, and the diamond_ore given right after is not.
        assertEquals(1, out.split("\\[server\\]").length - 1, "a rise right after is not told: " + out);
        // \b5\b needs 5 as a whole number, so 15 or 50 would not match.
        assertTrue(Pattern.compile("\\[server\\] [^\\n]*\\b5\\b").matcher(out).find(), "the count is 5: " + out);
        assertPrinted(out, "[sound] digmod:yay 1.0");
    }
}
