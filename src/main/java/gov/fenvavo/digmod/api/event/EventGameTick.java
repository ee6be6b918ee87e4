/*
 * Carries no data; listeners learn only that it was published.
 */
package gov.fenvavo.digmod.api.event;

import gov.fenvavo.tukio.Event;

public class EventGameTick implements Event {
}
