package gov.fenvavo.digmod.api.event;

import gov.fenvavo.tukio.Cancellable;
import gov.fenvavo.tukio.Event;

/**
 * An event a listener may cancel; the publisher reads the flag once every listener has run.
 */
public abstract class CancellableEvent implements Event, Cancellable {
    private boolean cancelled;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
