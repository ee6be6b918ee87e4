/*
 * Hands listeners the join packet (class_2678) and a GameSession; both fields are final and are
 * set once by the constructor.
 */
package gov.fenvavo.digmod.api.event;

import com.mojang.bridge.game.GameSession;

import gov.fenvavo.tukio.Event;

import net.minecraft.class_2678;

public class EventJoinGameSession implements Event {
    public final class_2678 packet;
    public final GameSession gameSession;

    public EventJoinGameSession(class_2678 packet, GameSession gameSession) {
        this.packet = packet;
        this.gameSession = gameSession;
    }
}
