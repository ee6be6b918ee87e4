/*
 * Checks that EventManager keeps calling subscribers after one of them cancels an event. The later
 * subscriber also sees the cancelled state.
 */
package gov.fenvavo.digmod.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.fenvavo.digmod.api.event.EventDigMessage;
import gov.fenvavo.digmod.core.DigMessage;
import gov.fenvavo.tukio.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rule that the event bus rests on.
 */
class PersistenceRulesTest {

    @Test
    void subscribersGetEventsInOrderEvenOnceCancelled() {
        EventManager events = new EventManager();
        List<String> seen = new ArrayList<>();
        events.subscribe(EventDigMessage.class, event -> {
            seen.add("first");
            event.setCancelled(true);
        });
        events.subscribe(EventDigMessage.class, event -> seen.add("second " + event.isCancelled()));

        // The first subscriber cancels the event. The expected list shows the second subscriber
        // still ran, after the first, and read isCancelled() as true.
        events.publish(new EventDigMessage(new DigMessage(DigMessage.Type.INFO, "hi")));

        assertEquals(List.of("first", "second true"), seen);
    }
}
