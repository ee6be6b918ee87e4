/*
 * One console row laid out horizontally. The message text is drawn in the regular font, followed
 * by a dimmer timestamp in the small font that is shifted 5 pixels down and drawn without shadow.
 * Both colors are given as callbacks, so they are read when the row is drawn.
 */
package gov.fenvavo.digconsole.hud;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.resolvers.HorizontalPositionResolver;
import gov.fenvavo.digmod.core.DigMessage;

import net.minecraft.class_241;

public class DigConsoleTextHudElement extends HudElementList<TextHudElement> {

    public static final long TEXT_ANIMATION_DURATION = 3500L;

    private final DigMessage message;
    private final String timestamp;
    private final long animationOffset;

    public DigConsoleTextHudElement(DigMessage message, String timestamp) {
        super(new HorizontalPositionResolver<>(2));
        this.message = message;
        this.timestamp = timestamp;
        // A random phase in the range 0 to 3500, fixed for this row and passed to the static
        // getMessageColor.
        this.animationOffset = (long)(Math.random() * TEXT_ANIMATION_DURATION);
        // The message text is passed as a value taken at construction. The timestamp, by contrast,
        // is supplied through a method reference.
        TextHudElement messageHudElement = new TextHudElement(this::getMessageColor, message.getMessage());
        messageHudElement.setFont(DigHudConstants.MC_FONT_DESCRIPTION);
        addElement(messageHudElement);
        TextHudElement timestampHudElement = new TextHudElement(() -> 0x80FFFFFF, this::getTimestamp);
        timestampHudElement.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
        timestampHudElement.setTextOffset(new class_241(0, 5));
        timestampHudElement.setShadow(false);
        addElement(timestampHudElement);
    }

    protected int getMessageColor() {
        return getMessageColor(message, animationOffset);
    }

    public static int getMessageColor(DigMessage message, long animationOffset) {
        return 0xBFEAEAEA;
    }

    protected String getTimestamp() {
        return timestamp;
    }
}
