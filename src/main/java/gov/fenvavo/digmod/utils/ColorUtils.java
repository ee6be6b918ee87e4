package gov.fenvavo.digmod.utils;

import java.awt.Color;
import java.util.Arrays;

import net.minecraft.class_3532;

public class ColorUtils {
    /**
     * Shared by all callers. Each call draws the next entry from this fixed list.
     */
    private static final ReshuffledList<Integer> pastelColors = new ReshuffledList<>(
        Arrays.asList(
            -1074674235, -1074073425, -1075450441, -1081356851,
            -1075146630, -1074018681, -1074464827, -1079325250,
            -1075973131, -1079583505, -1074615638, -1075616889,
            -1078172275, -1081948989, -1074145124, -1074419801,
            -1075334491, -1074687140, -1078301865, -1087355042
        )
    );

    private static final float DEFAULT_SATURATION_FOR_HSB = 0.7f;
    private static final float DEFAULT_BRIGHTNESS_FOR_HSB = 0.7f;

    public static int getRandomPastelColor() {
        return pastelColors.next();
    }

    public static Color getRainbowColor(long durationMs) {
        return getRainbowColor(0f, durationMs);
    }

    public static Color getRainbowColor(float hueOffset, long durationMs) {
        // Hue goes from 0 to 1 once per durationMs. Color.getHSBColor drops the integer part, so
        // an offset above 1 wraps around.
        final var hue = (float) (GameUtils.getSystemTime() % durationMs) / durationMs;
        return Color.getHSBColor(hueOffset + hue, DEFAULT_SATURATION_FOR_HSB, DEFAULT_BRIGHTNESS_FOR_HSB);
    }

    /**
     * Channels are blended in 0..255 and scaled back to 0..1. toARGB then multiplies by 255 and
     * truncates, so fractions round down. With delta 0.5, red 0 and red 255 give 127.
     */
    public static int lerpColor(float delta, int fromColor, int toColor) {
        return toARGB(
            class_3532.method_16439(delta, redf(fromColor), redf(toColor)) / 255,
            class_3532.method_16439(delta, greenf(fromColor), greenf(toColor)) / 255,
            class_3532.method_16439(delta, bluef(fromColor), bluef(toColor)) / 255,
            class_3532.method_16439(delta, alphaf(fromColor), alphaf(toColor)) / 255
        );
    }

    public static int getPulsingColor(int fromColor, int toColor, long durationMs) {
        float sinDelta = getPulsingDelta(durationMs);
        return lerpColor(sinDelta, fromColor, toColor);
    }

    public static int getPulsingColor(int fromColor, int toColor, long offset, long durationMs) {
        float sinDelta = getPulsingDelta(offset, durationMs);
        return lerpColor(sinDelta, fromColor, toColor);
    }

    public static float getPulsingDelta(long durationMs) {
        return getPulsingDelta(0, durationMs);
    }

    public static float getPulsingDelta(long offset, long durationMs) {
        // Delta runs from 0 up to 1 over one period. The sine of delta*PI rises from 0 to 1 at
        // mid-period and falls back, so it never goes negative.
        float delta = (float) ((GameUtils.getSystemTime() + offset) % durationMs) / durationMs;
        return class_3532.method_15374((float) (delta * Math.PI));
    }

    public static int toARGB(int rgb, float a) {
        return toARGB(redf(rgb) / 255f, greenf(rgb) / 255f, bluef(rgb) / 255f, a);
    }

    public static int toARGB(float r, float g, float b, float a) {
        // Inputs must be in 0..1. Alpha fills the top byte, so any alpha of 0.5 or more gives a
        // negative int.
        return (int) (a * 255) << 24 | (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255);
    }

    /**
     * Returns a signed byte, so channel values above 127 come out negative. Use redf for 0..255.
     */
    public static byte red(int color) {
        return (byte) ((color >> 16) & 0xFF);
    }

    public static byte green(int color) {
        return (byte) ((color >> 8) & 0xFF);
    }

    public static byte blue(int color) {
        return (byte) (color & 0xFF);
    }

    public static byte alpha(int color) {
        return (byte) ((color >> 24) & 0xFF);
    }

    public static float redf(int color) {
        return (color >> 16) & 0xFF;
    }

    public static float greenf(int color) {
        return (color >> 8) & 0xFF;
    }

    public static float bluef(int color) {
        return color & 0xFF;
    }

    public static float alphaf(int color) {
        return (color >> 24) & 0xFF;
    }
}
