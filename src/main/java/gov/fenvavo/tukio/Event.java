package gov.fenvavo.tukio;

/**
 * The base event interface that all events inherit from. When implementing this interface,
 * you may also implement {@link Cancellable} in order to provide the ability to cancel the event.
 *
 * This interface defines no methods.
 */
public interface Event {
}
