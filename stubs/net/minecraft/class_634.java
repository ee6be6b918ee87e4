// Stand-in for Minecraft's ClientPlayNetworkHandler: applies the server's packets to the client
// and sends the client's packets through the connection.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    private final class_310 client;
    private class_2535 field_3689;
    private final GameProfile profile;
    private final Map<UUID, class_640> playerList = new LinkedHashMap<>();

    public class_634(class_310 client, class_2535 connection, GameProfile profile) {
        this.client = client;
        this.field_3689 = connection;
        this.profile = profile;
        connection.setListener(this);
    }

    public class_2535 method_2872() {
        return field_3689;
    }

    public void method_2883(class_2596<?> packet) {
        field_3689.method_10743(packet);
    }

    public void onGameJoin(class_2678 packet) {
        client.field_1687 = new class_638(packet.method_29176().method_29177().method_12832());
        client.field_1724 = new class_746(client.field_1687, profile, this);
        // Fixed start position, unlike Minecraft, where a later server packet sets it.
        client.field_1724.setPos(0.5, 64, 0.5);
        client.field_1687.method_18456().add(client.field_1724);
        client.field_1719 = client.field_1724;
        client.field_1765 = new class_239(class_239.class_240.field_1333, client.field_1724.method_19538());
        playerList.put(profile.getId(), new class_640(profile, packet.gameMode));
    }

    public void onBossBar(class_2629 packet) {
        client.field_1705.method_1740().method_1795(packet);
    }

    public void method_11121(class_2635 packet) {
        client.field_1705.method_1755(packet.method_11389(), packet.method_11388(), packet.sender());
    }

    public void method_11122(class_2749 packet) {
        // Health only; Minecraft also applies this packet's food and saturation.
        client.field_1724.updateHealth(packet.health);
    }

    public void method_11117(class_2724 packet) {
        class_746 player = client.field_1724;
        client.field_1687 = new class_638(packet.method_11779().method_29177().method_12832());
        // Keeps the old player object; Minecraft makes a new one on respawn.
        client.field_1687.method_18456().add(player);
        player.field_6002 = client.field_1687;
    }

    public Collection<class_640> method_2880() {
        return playerList.values();
    }

    public class_640 method_2871(UUID uuid) {
        return playerList.get(uuid);
    }

    public void addPlayer(class_640 entry) {
        playerList.put(entry.method_2966().getId(), entry);
    }
}
