/*
 * Carries no data; MinecraftClientMixin publishes it before the client disconnects.
 */
package gov.fenvavo.digmod.api.event;

import gov.fenvavo.tukio.Event;

public class EventGameEnd implements Event {
}
