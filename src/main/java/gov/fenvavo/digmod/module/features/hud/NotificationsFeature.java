/*
 * Shows notification messages at the top centre of the screen. init creates one
 * NotificationsHudElement, attaches it to digHud's top-centre area and subscribes onDigMessage to
 * EventDigMessage. Each NOTIFICATION message is added to that list, either as its own HudElement
 * payload or wrapped in a NotificationHudElement. Each wrapped entry pulses its colour and stops
 * rendering once its display time has passed since it was created.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.ScreenAnchors;
import gov.fenvavo.dighud.elements.LimitedHudElementList;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.resolvers.CenteredVerticalPositionResolver;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventDigMessage;
import gov.fenvavo.digmod.core.DigMessage;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.ColorUtils;
import gov.fenvavo.digmod.utils.GameUtils;

public class NotificationsFeature extends ToggleableDigFeature {

    private NotificationsHudElement notificationsHudElement;

    public NotificationsFeature() {
        super("notifications", true);
    }

    @Override
    public void init() {
        // The list is created and attached before the subscription, so onDigMessage never finds
        // the field unset.
        notificationsHudElement = new NotificationsHudElement(this);
        digHud.getTopCenter().addElement(notificationsHudElement);
        DigMod.EVENT_MANAGER.subscribe(EventDigMessage.class, this::onDigMessage);
    }

    private void onDigMessage(EventDigMessage event) {
        // Messages of any other type are ignored.
        if (event.message.getType().equals(DigMessage.Type.NOTIFICATION)) {
            // A payload that is already a HudElement is added as given. Anything else is shown
            // through the message text by a NotificationHudElement.
            if (event.message.getPayload() instanceof HudElement) {
                notificationsHudElement.addElement((HudElement) event.message.getPayload());
            } else {
                notificationsHudElement.addElement(new NotificationHudElement(event.message));
            }
        }
    }

    //------------------------------- notifications list ------------------------------------------------

    public static class NotificationsHudElement extends LimitedHudElementList<HudElement> {

        private final NotificationsFeature feature;

        public NotificationsHudElement(NotificationsFeature feature) {
            // The resolver is anchored at ScreenAnchors.topCenter() with padding (0, 2), and the
            // trailing 3 is passed on to LimitedHudElementList.
            super(new CenteredVerticalPositionResolver<>(ScreenAnchors.topCenter().withPadding(0, 2), 2), 3);
            this.feature = feature;
        }

        @Override
        public boolean shouldRender() {
            // The enabled check comes first, so super.shouldRender is not evaluated at all while
            // the feature is off.
            return feature.isEnabled() && super.shouldRender();
        }
    }

    //------------------------------- in-game notification ------------------------------------------------

    public static class NotificationHudElement extends TextHudElement {

        /**
         * Both durations are compared against differences of GameUtils.getSystemTime values
         * measured from receiveTime.
         */
        private static final long PULSE_DURATION_MS = 800;
        private static final long NOTIFICATION_DURATION = 3000;

        private final DigMessage digMessage;
        private final long receiveTime;

        public NotificationHudElement(DigMessage digMessage) {
            super(digMessage::getMessage);
            this.digMessage = digMessage;
            // Captured once when the element is created. Both the pulse phase and the expiry are
            // measured from this moment.
            receiveTime = GameUtils.getSystemTime();

            setColor(this::getMessageColor);
        }

        protected int getMessageColor() {
            // The colour pulses between two variants of HUD_TEXT_COLOR, built with 0.25f and 0.5f,
            // timed from receiveTime with an 800 period.
            return ColorUtils.getPulsingColor(
                    ColorUtils.toARGB(DigHudConstants.HUD_TEXT_COLOR, 0.25f),
                    ColorUtils.toARGB(DigHudConstants.HUD_TEXT_COLOR, 0.5f),
                    receiveTime,
                    PULSE_DURATION_MS);
        }

        @Override
        public boolean shouldRender() {
            // Example: received at 10000, the entry shows until 12999 and is hidden from 13000
            // onward. Because receiveTime is final, it never shows again.
            return super.shouldRender() &&
                    GameUtils.getSystemTime() - receiveTime < NOTIFICATION_DURATION;
        }

        public DigMessage getDigMessage() {
            return digMessage;
        }
    }
}
