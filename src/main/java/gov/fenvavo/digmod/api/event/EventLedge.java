/*
 * Holds one mutable flag that starts with the value the publisher passes; listeners may change it
 * through setShouldClipAtLedge, and the last write wins.
 */
package gov.fenvavo.digmod.api.event;

import gov.fenvavo.tukio.Event;

public class EventLedge implements Event {
    private boolean shouldClipAtLedge;

    public EventLedge(boolean shouldClipAtLedge) {
        this.shouldClipAtLedge = shouldClipAtLedge;
    }

    public boolean shouldClipAtLedge() {
        return shouldClipAtLedge;
    }

    public void setShouldClipAtLedge(boolean shouldClipAtLedge) {
        this.shouldClipAtLedge = shouldClipAtLedge;
    }
}
