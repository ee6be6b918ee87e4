/*
 * Shared colours, sizes, default settings and direction labels for the HUD compass; CompassImpl
 * and CompassSettings read them as fixed values.
 */
package gov.fenvavo.digcompass;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.digmod.utils.ColorUtils;

import net.minecraft.class_124;

public class CompassConstants {
    /**
     * Derived from the HUD background colour with an alpha factor of 0x30 / 255, about 0.19, so
     * the gradient starts faint at the top and fades to the fully transparent bottom colour.
     */
    public final static int COMPASS_BACKGROUND_GRADIENT_TOP_COLOR =
            ColorUtils.toARGB(DigHudConstants.HUD_BACKGROUND_COLOR, 0x30 / 255f);
    public final static int COMPASS_BACKGROUND_GRADIENT_BOTTOM_COLOR = 0x00000000;
    public final static int COMPASS_ACCENT_COLOR = 0x80FFFFFF;

    /**
     * Fixed pixel height; unlike the width, it is not read from settings.
     */
    public final static int COMPASS_HEIGHT = 20;

    public final static float ALPHA_FADE_DISTANCE = 10f;

    public final static double DEFAULT_MIN_RENDER_DISTANCE = 2.0;
    public final static double DEFAULT_MAX_RENDER_DISTANCE = 1000.0;
    /**
     * Default width in pixels. CompassImpl.getSize reads the width from the settings supplier on
     * every call, so this applies only while the default supplier is in place.
     */
    public final static double DEFAULT_COMPASS_WIDTH = 160;
    public final static boolean DEFAULT_ENABLED = true;
    public final static boolean DEFAULT_SHOULD_CLUSTER = true;

    // Direction texts
    public final static String NORTH = class_124.field_1067 + "N";
    public final static String SOUTH = class_124.field_1067 + "S";
    public final static String EAST = class_124.field_1067 + "E";
    public final static String WEST = class_124.field_1067 + "W";
}
