// Stand-in for Fabric API's ClientTickEvents: the client calls END_CLIENT_TICK at the end of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_310;

public final class ClientTickEvents {
    private ClientTickEvents() {
    }

    public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static final class Event<T> {
        private final List<T> listeners = new CopyOnWriteArrayList<>();

        public void register(T listener) {
            listeners.add(listener);
        }

        public List<T> listeners() {
            return listeners;
        }
    }

    /**
     * Fabric API has no endTick; its events fire through Event.invoker(), which this Event lacks.
     */
    public static void endTick(class_310 client) {
        for (EndTick listener : END_CLIENT_TICK.listeners()) {
            listener.onEndTick(client);
        }
    }
}
