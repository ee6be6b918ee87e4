/*
 * Carries one DigMessage to listeners, who may cancel it through the inherited flag.
 */
package gov.fenvavo.digmod.api.event;

import gov.fenvavo.digmod.core.DigMessage;

public class EventDigMessage extends CancellableEvent {
    public final DigMessage message;

    public EventDigMessage(DigMessage message) {
        this.message = message;
    }
}
