package gov.fenvavo.digmod.utils;

import com.mojang.authlib.Agent;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.DigModContext;

import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1109;
import net.minecraft.class_1132;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2477;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2874;
import net.minecraft.class_2879;
import net.minecraft.class_2886;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_3966;
import net.minecraft.class_5321;
import net.minecraft.class_642;
import net.minecraft.class_742;

public class GameUtils implements DigModContext {
    private GameUtils() {
    }

    /**
     * These three checks match the UUID version digit: 4, 3 or 2. The dots accept any character,
     * and the whole string must match.
     */
    public static boolean isLoggedIn(String uuid) {
        return uuid.matches("........-....-4...-....-............");
    }

    public static boolean isOfflineMode(String uuid) {
        return uuid.matches("........-....-3...-....-............");
    }

    public static boolean isNPC(String uuid) {
        return uuid.matches("........-....-2...-....-............");
    }

    public static boolean isNotUsOrNPC(class_742 playerEntity) {
        return mc.field_1724 != playerEntity && !isNPC(playerEntity.method_5845());
    }

    public static boolean isInGame() {
        return mc.field_1687 != null && mc.field_1724 != null;
    }

    public static int getScreenWidth() {
        return mc.method_22683().method_4486();
    }

    public static int getScreenHeight() {
        return mc.method_22683().method_4502();
    }

    /**
     * Reads the text before the first " f", case-insensitively. "60 fps" gives 60.
     */
    public static Integer getFps() throws NumberFormatException {
        final var fpsText = mc.field_1770.substring(0, mc.field_1770.toLowerCase().indexOf(" f"));
        return Integer.parseInt(fpsText.trim());
    }

    public static class_243 getCameraPos() {
        return mc.field_1719.method_5836(mc.method_1488());
    }

    public static class_243 getPlayerPos() {
        return mc.field_1724.method_19538();
    }

    public static long getSystemTime() {
        // Monotonic milliseconds with an arbitrary origin. Only differences between two calls mean
        // anything.
        return System.nanoTime() / 1000000L;
    }

    private static String getLocalWorldName() {
        final class_1132 integratedServer = mc.method_1576();
        return integratedServer != null ? integratedServer.method_27728().method_150() : null;
    }

    private static String getMultiplayerServerName() {
        final class_642 serverInfo = mc.method_1558();
        // Any server info flagged by method_2994, or none at all, reports "playing_lan".
        return serverInfo != null && !serverInfo.method_2994() ? serverInfo.field_3752 : "playing_lan";
    }

    public static String getCurrentServerName() {
        // The integrated server is checked first, so a local world wins over any server info.
        if (mc.method_1576() != null) {
            return getLocalWorldName();
        } else if (mc.method_1558() != null) {
            return getMultiplayerServerName();
        } else {
            return "out_of_game";
        }
    }

    public static String getCurrentServerIp() {
        final class_642 serverInfo = mc.method_1558();
        return serverInfo != null ? serverInfo.field_3761 : null;
    }

    public static String getCurrentDimension() {
        return isInGame() ? getDimensionFromRegistryKey(mc.field_1687.method_27983()) : "out_of_game";
    }

    public static class_1297 getLookAtEntity() {
        class_310 mc = class_310.method_1551();

        switch (mc.field_1765.method_17783()) {
            case field_1331: {
                final var entityHitResult = (class_3966) mc.field_1765;
                return entityHitResult.method_17782();
            }
            default:
                return null;
        }
    }

    public static boolean isInOverworld() {
        return mc.field_1687.method_27983().equals(class_2874.field_24753);
    }

    public static boolean isInTheNether() {
        return mc.field_1687.method_27983().equals(class_2874.field_24754);
    }

    public static boolean isInTheEnd() {
        return mc.field_1687.method_27983().equals(class_2874.field_24755);
    }

    public static String translate(String key) {
        return translate(key, "");
    }

    public static String translate(String key, String defaultTranslation) {
        String translation = class_2477.method_10517().method_4679(key);

        if (translation == null) {
            translation = defaultTranslation;
        }

        return translation;
    }

    public static void playSoundEffect(class_3414 soundEvent, float pitch) {
        if (mc.method_1483() != null) {
            mc.method_1483().method_4873(class_1109.method_4758(soundEvent, pitch));
        }
    }

    public static void sendUseSwing() {
        // The swing packet is sent before the use packet, and both name the same hand.
        final var packetAnimation = new class_2879(class_1268.field_5808);
        final var packetTryUse = new class_2886(class_1268.field_5808);
        mc.method_1562().method_2883(packetAnimation);
        mc.method_1562().method_2883(packetTryUse);
    }

    public static void printChatMessageObject(class_2561 message) {
        UUID playerUUID = mc.field_1724.method_5667();
        mc.field_1705.method_1755(class_2556.field_11737, message, playerUUID);
    }

    public static boolean isKeyPressed(final int glfwKeyCode) {
        return class_3675.method_15987(mc.method_22683().method_4490(), glfwKeyCode);
    }

    public static boolean isSlimeChunk(long seed, int chunkX, int chunkZ) {
        // Each product is cut to int before widening, which keeps the int overflow of the formula.
        // The XOR applies to the whole sum because + binds tighter than ^. The result picks one
        // chunk in ten.
        Random rnd = new Random(seed +
            (int) (chunkX * chunkX * 0x4c1906) +
            (int) (chunkX * 0x5ac0db) +
            (int) (chunkZ * chunkZ) * 0x4307a7L +
            (int) (chunkZ * 0x5f24f) ^ 0x3ad8025f);

        return rnd.nextInt(10) == 0;
    }

    public static String getDimensionFromRegistryKey(class_5321<class_1937> registryKey) {
        final class_2960 dimensionId = registryKey.method_29177();

        if (dimensionId != null) {
            return dimensionId.method_12832();
        } else {
            return "unknown";
        }
    }

    /**
     * If logIn throws, the session is left as it was. Usernames containing "@" are recorded with
     * the "mojang" type.
     */
    public static void loginWithCredentials(String username, String password) throws AuthenticationException {
        YggdrasilAuthenticationService authenticationService = new YggdrasilAuthenticationService(mc.method_1487(), UUID.randomUUID().toString());
        YggdrasilUserAuthentication userAuthentication = (YggdrasilUserAuthentication) authenticationService.createUserAuthentication(Agent.MINECRAFT);
        userAuthentication.setUsername(username);
        userAuthentication.setPassword(password);
        userAuthentication.logIn();

        DigUtils.getDigSession().set(
            userAuthentication.getSelectedProfile().getName(),
            userAuthentication.getSelectedProfile().getId().toString(),
            userAuthentication.getAuthenticatedToken(),
            username.contains("@") ? "mojang" : ""
        );
    }

    public static float calculateYawFacing(class_243 to) {
        return calculateYawPitchFacing(to)[0];
    }

    public static float[] calculateYawPitchFacing(class_243 to) {
        class_243 from = mc.field_1719.method_5836(mc.method_1488());
        return calculateYawPitchFacing(from, to);
    }

    /**
     * Yaw is the two-argument arctangent of z and x, in degrees, minus 90. A target straight along
     * +Z gives yaw 0 and one along +X gives -90. A target above gives negative pitch.
     */
    public static float[] calculateYawPitchFacing(class_243 from, class_243 to) {
        final double xDist = to.field_1352 - from.field_1352;
        final double yDist = to.field_1351 - from.field_1351;
        final double zDist = to.field_1350 - from.field_1350;
        final double theta = class_3532.method_15368(xDist * xDist + zDist * zDist);
        final float pitch = class_3532.method_15393((float) -(class_3532.method_15349(yDist, theta) * (180f / (float) Math.PI)));
        final float yaw = class_3532.method_15393((float) (class_3532.method_15349(zDist, xDist) * (180f / (float) Math.PI)) - 90f);
        return new float[]{yaw, pitch};
    }

    public static class_243 getInterpolatedEntityPos(class_1297 entity) {
        // Each axis is interpolated from the stored field toward the current coordinate by the
        // partial tick from method_1488.
        final double entityX = class_3532.method_16436(mc.method_1488(), entity.field_6014, entity.method_23317());
        final double entityY = class_3532.method_16436(mc.method_1488(), entity.field_6036, entity.method_23318());
        final double entityZ = class_3532.method_16436(mc.method_1488(), entity.field_5969, entity.method_23321());
        return new class_243(entityX, entityY, entityZ);
    }

    public static float calculateDistanceToEntity(class_1297 entity) {
        return (float) getInterpolatedEntityPos(entity).method_1022(getCameraPos());
    }

    /**
     * Arguments can be given in either order. The math is done in float, so long distances lose
     * precision.
     */
    public static float calculateDistanceToPosition(class_243 position, class_243 from) {
        float x = (float) (from.method_10216() - position.method_10216());
        float y = (float) (from.method_10214() - position.method_10214());
        float z = (float) (from.method_10215() - position.method_10215());
        return class_3532.method_15355(x * x + y * y + z * z);
    }

    public static float calculateHorizontalDistanceToPosition(class_243 position, class_243 from) {
        float x = (float) (from.method_10216() - position.method_10216());
        float z = (float) (from.method_10215() - position.method_10215());
        return class_3532.method_15355(x * x + z * z);
    }

    public static float getVanillaStatusEffectsOffset() {
        // Adds 26 only when the setting is on and the player has at least one status effect.
        return DigMod.GAME_SETTINGS.shouldRenderVanillaStatusEffects() && mc.field_1724 != null && !mc.field_1724.method_6026().isEmpty() ? 26f : 0;
    }

    public static boolean isUsingElytra() {
        return class_310.method_1551().field_1724.method_6128();
    }
}
