package gov.fenvavo.digmod.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The colours light level crosses take: red from dark to lit, blue where a held light would reach.
 */
class ColorUtilsTest {

    @Test
    void crossColoursRunFromTheDarkToTheLitEnd() {
        assertEquals(0x80FF0000, ColorUtils.lerpColor(0f, 0x80FF0000, 0x80FFAAAA));
        assertEquals(0x80FFAAAA, ColorUtils.lerpColor(1f, 0x80FF0000, 0x80FFAAAA));
        assertEquals(0x805555FF, ColorUtils.lerpColor(0.5f, 0x800000FF, 0x80AAAAFF));
    }
}
