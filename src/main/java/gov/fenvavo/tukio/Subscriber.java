package gov.fenvavo.tukio;

/**
 * Represents a consumer which accepts an event that must implement {@link Event}.
 *
 * @param <T> The event type that this subscriber consumes.
 */
@FunctionalInterface
public interface Subscriber<T extends Event> {
    void read(T event);
}
