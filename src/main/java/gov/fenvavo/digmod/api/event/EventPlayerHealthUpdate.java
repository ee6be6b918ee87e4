/*
 * Carries one float health value, fixed when the event is built.
 */
package gov.fenvavo.digmod.api.event;

import gov.fenvavo.tukio.Event;

public class EventPlayerHealthUpdate implements Event {
    public final float health;

    public EventPlayerHealthUpdate(float health) {
        this.health = health;
    }
}
