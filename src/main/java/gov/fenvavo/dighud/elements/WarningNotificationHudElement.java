/*
 * Builds a timed warning as a horizontal row of a warning icon, a message and the same icon again.
 * The row is laid out by a HorizontalPositionResolver built with 2. The icon and message colors
 * pulse between two variants of their base colors, both timed from the moment of construction. The
 * row stops rendering once the given number of milliseconds has passed since then.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.resolvers.HorizontalPositionResolver;
import gov.fenvavo.digmod.utils.ColorUtils;
import gov.fenvavo.digmod.utils.GameUtils;

import java.awt.Dimension;
import java.util.function.Supplier;

public class WarningNotificationHudElement extends HudElementList<HudElement>
{
    private static final int WARNING_TEXT_COLOR = 0xBFFFCC00;
    private static final long PULSE_DURATION_MS = 1000;
    /**
     * Set when the object is constructed. It is the start time for both the expiry check and the
     * color pulse, so both pulses stay in step.
     */
    private final long receiveTime = GameUtils.getSystemTime();
    private final long duration;

    public WarningNotificationHudElement(Supplier<String> message, long duration)
    {
        super(new HorizontalPositionResolver<>(2));
        this.duration = duration;
        TextHudElement textHudElement = new TextHudElement(message);
        // The color is bound as a method reference, so the pulse is recomputed each time the text
        // renders.
        textHudElement.setColor(this::getMessageColor);
        TextureHudElement warning = new TextureHudElement(() -> DigHudConstants.WARNING_TEXTURE, new Dimension(12, 12), this::getIconColor);
        // One icon instance is added before and after the message, so both copies share its size
        // and its color supplier.
        addElement(warning);
        addElement(textHudElement);
        addElement(warning);
    }

    @Override
    public boolean shouldRender()
    {
        // The element hides from the moment elapsed time reaches duration. With a duration of
        // 3000, it shows while less than 3000 ms have passed since construction.
        return super.shouldRender() && GameUtils.getSystemTime() - receiveTime < duration;
    }

    protected int getIconColor()
    {
        // Pulses between two colors built from the same base with factors 0.25 and 1, with a
        // period of PULSE_DURATION_MS counted from receiveTime.
        return ColorUtils.getPulsingColor(ColorUtils.toARGB(0xFFFFFF, 0.25f), ColorUtils.toARGB(0xFFFFFF, 1f), receiveTime, PULSE_DURATION_MS);
    }

    protected int getMessageColor()
    {
        return ColorUtils.getPulsingColor(ColorUtils.toARGB(WARNING_TEXT_COLOR, 0.25f), ColorUtils.toARGB(WARNING_TEXT_COLOR, 1f), receiveTime, PULSE_DURATION_MS);
    }
}
