/*
 * Shows the player's pitch, with an up or down arrow, left of the screen centre. It renders only
 * while the feature is enabled and GameUtils.isUsingElytra reports true.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.GameUtils;

public class ElytraPitchFeature extends ToggleableDigFeature {

    /**
     * The number is zero-padded to at least two digits and followed by a degree sign and the
     * arrow.
     */
    private static final String PLAYER_PITCH = "%02d°%s";

    public ElytraPitchFeature() {
        super("elytraPitch", true);
    }

    @Override
    public void init() {
        digHud.getLeftOfCenter().addElement(new ElytraPitchHudElement(this));
    }

    //------------------------------- in-game pitch while in elytra ------------------------------------------------

    public static class ElytraPitchHudElement extends TextHudElement {

        private final ElytraPitchFeature elytraPitchFeature;

        public ElytraPitchHudElement(ElytraPitchFeature elytraPitchFeature) {
            this.elytraPitchFeature = elytraPitchFeature;

            setText(this::getPlayerPitch);
            setShadow(false);
        }

        /**
         * The cast truncates toward zero: a pitch of 5.9 gives "05°↓", and a pitch of -12.7 gives
         * "-12°↑".
         */
        private String getPlayerPitch() {
            float pitch = DigModContext.mc.field_1724.field_5965;
            // The test is strictly greater than zero, so a pitch of exactly 0 shows the up arrow.
            String arrow = pitch > 0 ? "↓" : "↑";
            return String.format(PLAYER_PITCH, (int) pitch, arrow);
        }

        @Override
        public boolean shouldRender() {
            return super.shouldRender() &&
                    elytraPitchFeature.isEnabled() &&
                    GameUtils.isUsingElytra();
        }
    }
}
