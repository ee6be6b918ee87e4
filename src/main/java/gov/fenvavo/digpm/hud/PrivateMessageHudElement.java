/*
 * Wraps a private message for the console HUD. The parent receives the message's full date-time
 * string, while getTimestamp builds a label relative to the current day.
 */
package gov.fenvavo.digpm.hud;

import gov.fenvavo.digconsole.hud.DigConsoleTextHudElement;
import gov.fenvavo.digmod.core.DigMessage;
import gov.fenvavo.digpm.PrivateMessageConstants;
import gov.fenvavo.digpm.model.PrivateMessage;

import java.time.LocalDate;
import java.time.LocalDateTime;

public class PrivateMessageHudElement extends DigConsoleTextHudElement {

    private final PrivateMessage privateMessage;

    public PrivateMessageHudElement(DigMessage digMessage, PrivateMessage privateMessage) {
        super(digMessage, privateMessage.getTimestamp().format(PrivateMessageConstants.PRIVATE_MESSAGE_DATETIME_FORMATTER));
        this.privateMessage = privateMessage;
    }

    @Override
    public String getTimestamp() {
        // Days are compared on the system clock each time this runs, so a message's label moves
        // from "Today " to "Yesterday " to a formatted date as days pass.
        LocalDate today = LocalDate.now();
        LocalDate yesterday = today.minusDays(1);

        LocalDateTime timestamp = privateMessage.getTimestamp();

        String timestampString;
        // Only the calendar date is compared: a message sent yesterday at 23:50 shows "Yesterday "
        // followed by its formatted time, even if it arrived minutes ago.
        if (timestamp.toLocalDate().equals(today)) {
            timestampString = "Today ";
        } else if (timestamp.toLocalDate().equals(yesterday)) {
            timestampString = "Yesterday ";
        } else {
            timestampString = timestamp.format(PrivateMessageConstants.PRIVATE_MESSAGE_DATE_FORMATTER) + " ";
        }

        // The time part is appended in every branch, so each day label above ends with a space to
        // separate it.
        timestampString += timestamp.format(PrivateMessageConstants.PRIVATE_MESSAGE_TIME_FORMATTER);
        return timestampString;
    }
}
