/*
 * Holds the digPoints module's shared constants: resource and file names, the chat pattern for
 * digPoint text, and numeric limits.
 */
package gov.fenvavo.digpoints;

import java.util.regex.Pattern;

import net.minecraft.class_2960;

public class DigPointsConstants {

    public static final class_2960 DIGPOINT_CONFIG = new class_2960("digmod", "digpoint_config.json");

    public static final String DIGPOINT_REPOSITORY = "digpoints.json";

    /**
     * Matches text like "DigPoint[10,-64,200,Home]". It captures three signed integers and a name
     * that may be empty but contains no ']'.
     */
    public static final Pattern DIGPOINT_PATTERN
            = Pattern.compile("DigPoint\\[(-?[0-9]+),(-?[0-9]+),(-?[0-9]+),([^]]*)]");

    public static final int MAX_INGAME_VIEW_DISTANCE = 700;

    public static final int DIGPOINT_COMPASS_ITEM_LAYER = 1;
}
