package gov.fenvavo.digmod.core;

/**
 * A message for the player; the payload carries what a listener shows in place of plain text.
 */
public class DigMessage {
    public enum Type {
        INFO,
        ERROR,
        NOTIFICATION
    }

    private final Type type;
    private String message;
    private Object payload;

    public DigMessage(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
