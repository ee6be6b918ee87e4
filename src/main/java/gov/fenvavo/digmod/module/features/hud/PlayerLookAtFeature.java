/*
 * Adds, right of the screen centre, a health display for the living entity under the crosshair.
 * The element receives its entity through a supplier and asks the feature on every render whether
 * it is enabled, so toggling the feature needs no change to the HUD.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.elements.EntityHealthHudElement;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.GameUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class PlayerLookAtFeature extends ToggleableDigFeature {

    public PlayerLookAtFeature() {
        super("playerLookAt", false);
    }

    @Override
    public void init() {
        digHud.getRightOfCenter().addElement(new PlayerLookAtHudElement(this));
    }

    //------------------------------- hearts of the entity under the crosshair ------------------------------------------------

    public static class PlayerLookAtHudElement extends EntityHealthHudElement {

        private final PlayerLookAtFeature playerLookAtFeature;

        public PlayerLookAtHudElement(PlayerLookAtFeature playerLookAtFeature) {
            // The entity supplier is a static method reference, so the crosshair target is looked
            // up again each time the element asks.
            super(PlayerLookAtHudElement::getLookAtLivingEntity);
            this.playerLookAtFeature = playerLookAtFeature;
        }

        private static class_1309 getLookAtLivingEntity() {
            class_1297 entity = GameUtils.getLookAtEntity();
            // A target that is not a class_1309 gives null, and so does no target at all, since
            // instanceof is false for null.
            return entity instanceof class_1309 ? (class_1309) entity : null;
        }

        @Override
        public boolean shouldRender() {
            // Both the feature flag and the parent element's own check must pass.
            return playerLookAtFeature.isEnabled() && super.shouldRender();
        }
    }
}
