/*
 * Builds text from a DigPoint's position: a "/tp" command whose coordinates are centered on their
 * block, or a tag that floors them to ints and wraps each part and the name in format codes.
 */
package gov.fenvavo.digpoints.utils;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digpoints.model.DigPoint;

import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_310;

public final class DigPointUtils {
    private DigPointUtils() {}

    public static void teleportTo(DigPoint digPoint) {
        // Locale.ROOT keeps the decimal separator a dot whatever the default locale, so 3.5
        // formats as "3.500000".
        class_310.method_1551().field_1724.method_3142(String.format(Locale.ROOT, "/tp %f %f %f",
                roundedPos(digPoint.getPos().field_1352),
                roundedPos(digPoint.getPos().field_1351),
                roundedPos(digPoint.getPos().field_1350)));
    }

    private static double roundedPos(double pos) {
        // Moves the value to the middle of its unit cell: 3.7 gives 3.5 and -2.3 gives -2.5.
        return Math.floor(pos) + 0.5;
    }

    public static String digPointify(DigPoint digPoint) {
        // Math.floor before the cast keeps negatives correct: -0.5 becomes -1, while a plain cast
        // would give 0.
        return digPointify((int) Math.floor(digPoint.getPos().field_1352),
                (int) Math.floor(digPoint.getPos().field_1351), (int) Math.floor(digPoint.getPos().field_1350), digPoint.getName());
    }

    public static String digPointify(int x, int y, int z, String name) {
        return String.format("%sDigPoint%s[%s%s%s,%s%s%s,%s%s%s,%s%s%s]",
                DigModConstants.DIGMOD_ACCENT_FORMAT, class_124.field_1070,
                DigModConstants.DIGMOD_ACCENT_FORMAT, x, class_124.field_1070,
                DigModConstants.DIGMOD_ACCENT_FORMAT, y, class_124.field_1070,
                DigModConstants.DIGMOD_ACCENT_FORMAT, z, class_124.field_1070,
                DigModConstants.DIGMOD_PRIMARY_FORMAT, name, class_124.field_1070);
    }
}
