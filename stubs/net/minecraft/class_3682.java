// Stand-in for the client's game object, which tells the current game session.
package net.minecraft;

import com.mojang.bridge.game.GameSession;

public class class_3682 {
    private final class_310 client;

    public class_3682(class_310 client) {
        this.client = client;
    }

    public GameSession getCurrentSession() {
        if (client.field_1687 == null) {
            return null;
        }
        return new GameSession() {
        };
    }
}
