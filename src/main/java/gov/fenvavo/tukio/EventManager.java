package gov.fenvavo.tukio;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each published event to the subscribers of its class, in the order they subscribed. A
 * cancelled event still reaches the later subscribers; they may read its state.
 */
public class EventManager {
    private final Map<Class<?>, List<Subscriber<?>>> subscribers = new ConcurrentHashMap<>();

    public <T extends Event> void subscribe(Class<T> eventClass, Subscriber<T> subscriber) {
        subscribers.computeIfAbsent(eventClass, k -> new CopyOnWriteArrayList<>()).add(subscriber);
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void publish(T event) {
        List<Subscriber<?>> eventSubscribers = subscribers.get(event.getClass());
        if (eventSubscribers != null) {
            for (Subscriber<?> subscriber : eventSubscribers) {
                ((Subscriber<T>) subscriber).read(event);
            }
        }
    }
}
