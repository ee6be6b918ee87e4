// Stand-in for Minecraft's MinecraftClient: holds the game's state. Like the real client it makes
// itself the instance first, lets the loader run the mods' entrypoints, then finishes constructing.
package net.minecraft;

import java.io.File;
import java.io.PrintStream;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.loader.launch.Knot;

public class class_310 {
    private static class_310 instance;
    private static final PrintStream OUT = new PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, StandardCharsets.UTF_8);

    public final File field_1697;
    public class_315 field_1690;
    public class_309 field_1774;
    public class_327 field_1772;
    public class_329 field_1705;
    public class_757 field_1773;
    public class_863 field_1709;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_1297 field_1719;
    public class_437 field_1755;
    public class_239 field_1765;
    public String field_1770 = "60 fps T: inf";
    private final class_320 session;
    private final class_1041 window = new class_1041();
    private final class_918 itemRenderer = new class_918();
    private final class_1144 soundManager = new class_1144();
    private final class_1060 textureManager = new class_1060();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_3682 game = new class_3682(this);
    private class_634 networkHandler;
    private class_1132 server;
    private class_642 currentServerEntry;

    public class_310(File runDirectory, String username) {
        instance = this;
        this.field_1697 = runDirectory;
        this.session = new class_320(username, UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8)).toString(), "0", "legacy");
        Knot.start();
        this.field_1690 = new class_315();
        this.field_1774 = new class_309();
        this.field_1772 = new class_327();
        this.field_1705 = new class_329(this);
        this.field_1773 = new class_757();
        this.field_1709 = new class_863();
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Prints one event line of the stand-in client.
     */
    public static void out(String line) {
        OUT.println(line);
    }

    static String num(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.3f", value);
    }

    /**
     * Whether the scissor test cuts away all of the GUI's rectangle from x0 y0 to x1 y1.
     */
    static boolean scissored(float x0, float y0, float x1, float y1) {
        double scale = instance.window.method_4495();
        int height = instance.window.method_4507();
        return org.lwjgl.opengl.GL11.isScissored((int) (x0 * scale), (int) (height - y1 * scale), (int) Math.ceil(x1 * scale), (int) Math.ceil(height - y0 * scale));
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_3682 method_16689() {
        return game;
    }

    public Proxy method_1487() {
        // Always no proxy here, while Minecraft returns the proxy the game was started with.
        return Proxy.NO_PROXY;
    }

    public float method_1488() {
        return 1.0F;
    }

    public class_320 method_1548() {
        return session;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1132 method_1576() {
        return server;
    }

    public class_642 method_1558() {
        return currentServerEntry;
    }

    public boolean method_1542() {
        return server != null;
    }

    public class_1297 method_1560() {
        return field_1719;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        // A null screen just leaves none open here, while Minecraft swaps in the title screen when
        // no world is loaded or the death screen when the player is dead.
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
        out("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /**
     * Connects to a singleplayer world (server null) or a server, as the game's join does.
     */
    public void connect(class_1132 server, class_642 serverEntry, class_634 networkHandler) {
        this.server = server;
        this.currentServerEntry = serverEntry;
        this.networkHandler = networkHandler;
    }

    /**
     * Leaves the world, as the pause menu's quit does, then opens the given screen.
     */
    public void method_18096(class_437 screen) {
        if (networkHandler != null) {
            networkHandler.method_2872().method_10747();
        }
        field_1705.method_1740().method_1801();
        networkHandler = null;
        server = null;
        currentServerEntry = null;
        field_1687 = null;
        field_1724 = null;
        field_1719 = null;
        field_1765 = null;
        method_1507(screen);
    }
}
