package gov.fenvavo.digmod.utils;

import gov.fenvavo.digmod.api.DigBossBarHud;
import gov.fenvavo.digmod.api.DigSession;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.DigModContext;

import net.minecraft.class_408;

public class DigUtils implements DigModContext {
    private DigUtils() {
    }

    public static DigSession getDigSession() {
        // The cast throws ClassCastException unless the returned object implements DigSession.
        return (DigSession) mc.method_1548();
    }

    public static DigBossBarHud getDigBossBarHud() {
        return (DigBossBarHud) mc.field_1705.method_1740();
    }

    public static int getBossBarHeight() {
        return (int) getDigBossBarHud().getHeight();
    }

    public static float getProgressOverDuration(long startTime, long duration) {
        // Clamped to 0..1. Start 1000, duration 500 and now 1250 give 0.5. A zero duration gives 1
        // once time has passed and NaN within the same millisecond.
        return Math.max(0f, Math.min(1f, (float) (GameUtils.getSystemTime() - startTime) / duration));
    }

    public static boolean shouldShowUI() {
        // The UI shows only when field_1719 exists, both option flags are off, and either no
        // screen is open or it is a class_408.
        return mc.field_1719 != null && !mc.field_1690.field_1866 && !mc.field_1690.field_1842 && (mc.field_1755 == null || mc.field_1755 instanceof class_408);
    }

    public static void playYaySoundEffect(float pitch) {
        GameUtils.playSoundEffect(DigModConstants.YAY_SOUND_EVENT, pitch);
    }

    public static void playNukeSoundEffect(float pitch) {
        GameUtils.playSoundEffect(DigModConstants.NUKE_SOUND_EVENT, pitch);
    }

    public static void playOofSoundEffect(float pitch) {
        GameUtils.playSoundEffect(DigModConstants.OOF_SOUND_EVENT, pitch);
    }
}
