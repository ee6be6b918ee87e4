// Stand-in for Minecraft's client main: makes the client, then reads one console command a line
// from standard input (what a player and a server would do) and prints what happens. The server
// stand-in prints what the client sends and echoes plain chat back to everyone.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1132;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2535;
import net.minecraft.class_2556;
import net.minecraft.class_2585;
import net.minecraft.class_2596;
import net.minecraft.class_2629;
import net.minecraft.class_2635;
import net.minecraft.class_2678;
import net.minecraft.class_2724;
import net.minecraft.class_2749;
import net.minecraft.class_2797;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_642;
import net.minecraft.class_742;

import org.lwjgl.opengl.GL11;

public final class Main {
    private final class_310 client;
    private class_2535 connection;

    private Main(class_310 client) {
        this.client = client;
    }

    /**
     * Reads only --gameDir and --username, as pairs, skipping anything else, then takes console
     * commands until end of input; Minecraft's main parses many more options and runs the game
     * loop instead.
     */
    public static void main(String[] args) throws Exception {
        String gameDir = "run";
        String username = "Player";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) {
                gameDir = args[i + 1];
            } else if (args[i].equals("--username")) {
                username = args[i + 1];
            }
        }
        File runDirectory = new File(gameDir);
        runDirectory.mkdirs();
        Main main = new Main(new class_310(runDirectory, username));
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // A failing command is printed and the next line is still read, so one bad line does
            // not end the run.
            try {
                main.run(line);
            } catch (Exception e) {
                class_310.out("[error] " + line + ": " + e);
            }
        }
    }

    private void run(String line) {
        String[] words = line.split("\\s+");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        switch (words[0]) {
            case "join" -> join(words);
            case "leave" -> client.method_18096(null);
            case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "render" -> render();
            case "chat" -> client.field_1724.method_3142(rest);
            case "key" -> key(Integer.parseInt(words[1]));
            case "type" -> rest.chars().forEach(c -> screen().method_25400((char) c, 0));
            case "click" -> click(rest);
            case "clickat" -> screen().method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            case "scroll" -> screen().method_25401(screen().field_22789 / 2.0, screen().field_22790 / 2.0, Double.parseDouble(words[1]));
            case "receive" -> connection.receive(new class_2635(new class_2585(rest), class_2556.field_11737, new UUID(0, 0)));
            case "health" -> connection.receive(new class_2749(Float.parseFloat(words[1])));
            case "dimension" -> connection.receive(new class_2724(new class_5321<>(new class_2960(words[1]))));
            case "effect" -> client.field_1724.method_6092(new class_1293(known(class_1294.BY_ID.get(words[1]), words[1]), Integer.parseInt(words[2])));
            case "player" -> player(words[1], vec(words, 2));
            case "bossbar" -> connection.receive(new class_2629(UUID.randomUUID(), new class_2585(rest)));
            case "aim" -> aim(words);
            case "pos" -> {
                class_243 pos = vec(words, 1);
                client.field_1724.setPos(pos.field_1352, pos.field_1351, pos.field_1350);
            }
            case "look" -> {
                client.field_1724.field_6031 = Float.parseFloat(words[1]);
                client.field_1724.field_5965 = Float.parseFloat(words[2]);
            }
            case "velocity" -> client.field_1724.setVelocity(vec(words, 1));
            case "sneak" -> client.field_1724.setSneaking(onOff(words[1]));
            case "elytra" -> client.field_1724.setFallFlying(onOff(words[1]));
            case "give" -> client.field_1724.field_7514.field_7547.add(stack(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1));
            case "hold" -> client.field_1724.method_5673(class_1304.field_6173, stack(words[1], 1));
            case "armor" -> client.field_1724.method_5673(armorSlot(words[1]), stack(words[2], 1).setDamage(words.length > 3 ? Integer.parseInt(words[3]) : 0));
            // Sets the time left as if use began at 72000 ticks, so "use 20" leaves 71980, read as
            // 20 ticks of use.
            case "use" -> client.field_1724.setItemUseTimeLeft(72000 - Integer.parseInt(words[1]));
            case "block" -> client.field_1687.setBlock(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), class_2246.byId(words[4]));
            case "fill" -> fill(words);
            case "light" -> client.field_1687.setLight(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), Integer.parseInt(words[4]));
            case "biome" -> client.field_1687.setBiome(words[1]);
            case "gamemode" -> ownEntry().setGameMode(class_1934.byName(words[1]));
            case "ping" -> ownEntry().setLatency(Integer.parseInt(words[1]));
            case "fps" -> client.field_1770 = words[1] + " fps T: inf";
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private static <T> T known(T value, String id) {
        if (value == null) {
            throw new IllegalArgumentException("unknown " + id);
        }
        return value;
    }

    private class_437 screen() {
        return known(client.field_1755, "screen: none is open");
    }

    private static boolean onOff(String word) {
        return word.equals("on");
    }

    private static class_243 vec(String[] words, int from) {
        return new class_243(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }

    private static class_1799 stack(String id, int count) {
        return new class_1799(class_1802.byId(id.replace("minecraft:", "")), count);
    }

    private static class_1304 armorSlot(String slot) {
        return switch (slot) {
            case "head" -> class_1304.field_6169;
            case "chest" -> class_1304.field_6174;
            case "legs" -> class_1304.field_6172;
            case "feet" -> class_1304.field_6166;
            default -> throw new IllegalArgumentException("unknown slot " + slot);
        };
    }

    private class_640 ownEntry() {
        return client.method_1562().method_2871(client.field_1724.method_5667());
    }

    private void join(String[] words) {
        class_1132 server = null;
        class_642 serverEntry = null;
        if (words[1].equals("singleplayer")) {
            server = new class_1132(words[2]);
        } else if (words[1].equals("server")) {
            serverEntry = new class_642(words[2], words[3], false);
        } else {
            throw new IllegalArgumentException("join singleplayer <world> or join server <name> <address>");
        }
        String name = client.method_1548().method_1676();
        GameProfile profile = new GameProfile(UUID.fromString(client.method_1548().method_1673()), name);
        // Packets the client sends go to toServer, which plays the server's part in-process.
        connection = new class_2535(this::toServer);
        client.connect(server, serverEntry, new class_634(client, connection, profile));
        // The join packet is fed at once, naming the overworld, so the world and player exist
        // right after "join".
        connection.receive(new class_2678(new class_5321<>(new class_2960("overworld")), class_1934.field_9215));
    }

    private void toServer(class_2596<?> packet) {
        if (packet instanceof class_2797) {
            String message = ((class_2797) packet).method_12114();
            class_310.out("[server] " + message);
            if (!message.startsWith("/")) {
                connection.receive(new class_2635(new class_2585("<" + client.field_1724.method_7334().getName() + "> " + message), class_2556.field_11737, client.field_1724.method_5667()));
            }
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            if (client.field_1755 != null) {
                client.field_1755.method_25393();
            }
            if (client.field_1724 != null) {
                client.field_1724.tick();
            }
            ClientTickEvents.endTick(client);
        }
    }

    /**
     * With a screen open the key goes to it, otherwise it presses the key binding; either way one
     * tick then runs.
     */
    private void key(int code) {
        if (client.field_1755 != null) {
            client.field_1755.method_25404(code, 0, 0);
        } else {
            class_304.press(code);
        }
        tick(1);
    }

    private void click(String label) {
        class_437 screen = screen();
        for (class_339 button : screen.getButtons()) {
            if (class_124.method_539(button.method_25369().getString()).equals(label)) {
                // Clicks the centre of the first button whose text, with formatting codes
                // stripped, equals the label.
                screen.method_25402(button.field_22760 + button.method_25368() / 2.0, button.field_22761 + button.method_25364() / 2.0, 0);
                return;
            }
        }
        throw new IllegalArgumentException("no button " + label + " on " + screen.getClass().getSimpleName());
    }

    private void player(String name, class_243 pos) {
        class_742 other = client.field_1687.method_18456().stream()
                .filter(player -> player.method_7334().getName().equals(name)).findFirst().orElse(null);
        if (other == null) {
            // New players get the offline-mode UUID for their name and a player-list entry, so a
            // second "player" command with the same name only moves them.
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
            other = new class_742(client.field_1687, profile);
            client.field_1687.method_18456().add(other);
            client.method_1562().addPlayer(new class_640(profile, class_1934.field_9215));
        }
        other.setPos(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    private void aim(String[] words) {
        switch (words[1]) {
            case "block" -> client.field_1765 = new class_239(class_239.class_240.field_1332,
                    new class_243(Integer.parseInt(words[2]) + 0.5, Integer.parseInt(words[3]) + 1, Integer.parseInt(words[4]) + 0.5));
            case "player" -> client.field_1765 = new class_3966(known(client.field_1687.method_18456().stream()
                    .filter(player -> player.method_7334().getName().equals(words[2])).findFirst().orElse(null), words[2]));
            case "none" -> client.field_1765 = new class_239(class_239.class_240.field_1333, client.field_1724.method_19538());
            default -> throw new IllegalArgumentException("aim block <x> <y> <z>, aim player <name> or aim none");
        }
    }

    private void fill(String[] words) {
        int[] c = Arrays.stream(words, 1, 7).mapToInt(Integer::parseInt).toArray();
        // Corners can come in either order; "fill 2 0 0 0 0 0 stone" sets x 0, 1 and 2.
        for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
            for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
                for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                    client.field_1687.setBlock(new class_2338(x, y, z), class_2246.byId(words[7]));
                }
            }
        }
    }

    private void render() {
        // The counter is reset per frame so [lines] reports only this render's vertices, printed
        // only when nonzero.
        GL11.lineVertices = 0;
        if (client.field_1687 != null) {
            class_4184 camera = client.field_1773.method_19418();
            class_243 cameraPos = camera.method_19326();
            client.field_1709.render(new class_4587(), new class_4597.class_4598(), cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350);
            if (!client.field_1690.field_1842) {
                client.field_1705.method_1753(new class_4587(), 1.0F);
            }
        }
        if (client.field_1755 != null) {
            client.field_1755.method_25394(new class_4587(), 0, 0, 1.0F);
        }
        if (GL11.lineVertices > 0) {
            class_310.out("[lines] " + GL11.lineVertices);
        }
    }
}
