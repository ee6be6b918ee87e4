/*
 * Holds a received whisper's sender, text and time as three final fields. They are set once in the
 * constructor, which does not check for null.
 */
package gov.fenvavo.digpm.model;

import java.time.LocalDateTime;

/**
 * A whisper received from another player.
 */
public class PrivateMessage {
    private final String from;
    private final String message;
    private final LocalDateTime timestamp;

    public PrivateMessage(String from, String message, LocalDateTime timestamp) {
        this.from = from;
        this.message = message;
        this.timestamp = timestamp;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public LocalDateTime getTimestamp() {
        return timestamp;
    }
}
