/*
 * Routes DigMessage events into the console's scrollable list while the console screen is open,
 * stamping each new entry with the local time. When no screen or any other screen is showing,
 * events are neither cancelled nor altered.
 */
package gov.fenvavo.digconsole.features;

import gov.fenvavo.digconsole.hud.DigConsoleHudElement;
import gov.fenvavo.digconsole.hud.DigConsoleTextHudElement;
import gov.fenvavo.digconsole.screen.DigConsoleScreen;
import gov.fenvavo.digmod.api.event.EventDigMessage;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.DigMessage;
import gov.fenvavo.digmod.core.feature.AbstractDigFeature;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DigConsoleAppenderFeature extends AbstractDigFeature {

    /**
     * Twelve-hour clock with an unpadded hour and an AM/PM marker, for example 3:07:09 PM.
     */
    private final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("h:mm:ss a");

    private final DigConsoleHudElement digConsoleHudElement;

    public DigConsoleAppenderFeature(DigConsoleHudElement digConsoleHudElement) {
        super("digConsoleAppender");
        this.digConsoleHudElement = digConsoleHudElement;
    }

    @Override
    public void init() {
        subscribe(EventDigMessage.class, this::onDigMessage);
    }

    private void onDigMessage(EventDigMessage event) {
        // Cancelling happens only inside this check, so messages raised while the console screen
        // is closed are not cancelled.
        if (mc.field_1755 instanceof DigConsoleScreen) {
            event.setCancelled(true);
            // A payload that is already a console text element is added as it is, with no new
            // timestamp and no error prefix.
            if (event.message.getPayload() instanceof DigConsoleTextHudElement) {
                digConsoleHudElement.getDelegate().addElement((DigConsoleTextHudElement) event.message.getPayload());
            } else {
                if (DigMessage.Type.ERROR.equals(event.message.getType())) {
                    // The error prefix is written into the message object itself, so anything that
                    // reads the message after this handler sees the prefixed text.
                    event.message.setMessage(DigModConstants.DIGMOD_ERROR_FORMAT + event.message.getMessage());
                }
                DigConsoleTextHudElement textHudElement = new DigConsoleTextHudElement(event.message, currentTimestamp());
                digConsoleHudElement.getDelegate().addElement(textHudElement);
            }
        }
    }

    private String currentTimestamp() {
        LocalDateTime now = LocalDateTime.now();
        return now.format(dateTimeFormatter);
    }
}
