/*
 * Draws each other player's head, name and height arrow on a ring around the screen centre, at
 * that player's bearing relative to where we look. The element is anchored at the centre and
 * reports zero size, and render builds a new PlayerEntityArrowHudElement for each player on every
 * frame, centred on its point of the ring.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.digcompass.hud.PlayerEntityArrowHudElement;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.ScreenAnchors;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.GameUtils;

import java.awt.Dimension;

import net.minecraft.class_241;
import net.minecraft.class_3532;
import net.minecraft.class_742;

public class RadialPlayersFeature extends ToggleableDigFeature {

    public RadialPlayersFeature() {
        super("radialPlayers", false);
    }

    @Override
    public void init() {
        digHud.anchor(ScreenAnchors.center(), new RadialPlayersHudElement(this));
    }

    //------------------------------- other players on a ring around the crosshair ------------------------------------------------

    public static class RadialPlayersHudElement implements HudElement {

        /**
         * Distance from the anchor position to the centre of each player element.
         */
        private static final float RADIUS = 60;

        private final RadialPlayersFeature radialPlayersFeature;

        public RadialPlayersHudElement(RadialPlayersFeature radialPlayersFeature) {
            this.radialPlayersFeature = radialPlayersFeature;
        }

        /**
         * Each player sits at the angle between where we look and where they stand: straight ahead
         * is above the centre, to our right is right of it.
         */
        @Override
        public void render(EventRenderIngameHud event, class_241 position) {
            for (class_742 player : mc.field_1687.method_18456()) {
                if (GameUtils.isNotUsOrNPC(player)) {
                    // The bearing to the player minus our own yaw, passed through method_15393;
                    // for example a bearing of 100 and our yaw of 10 give 90, so sin is 1 and cos
                    // is 0 and the element sits RADIUS to the right of centre.
                    float angle = class_3532.method_15393(GameUtils.calculateYawFacing(player.method_19538()) - mc.field_1724.field_6031);
                    double radians = Math.toRadians(angle);
                    // The lambda captures this loop's player, so the new element's supplier always
                    // returns that player.
                    PlayerEntityArrowHudElement playerElement = new PlayerEntityArrowHudElement(() -> player);
                    Dimension size = playerElement.getSize();
                    // Half the element's size is subtracted so its centre lands on the ring point;
                    // y subtracts the cosine because screen y grows downward, so an angle of 0 is
                    // placed above the centre.
                    playerElement.render(event, new class_241(
                            (float) (position.field_1343 + Math.sin(radians) * RADIUS - size.width * 0.5f),
                            (float) (position.field_1342 - Math.cos(radians) * RADIUS - size.height * 0.5f)));
                }
            }
        }

        @Override
        public Dimension getSize() {
            // Always zero; render places its elements around the given position whatever size is
            // reported.
            return new Dimension(0, 0);
        }

        @Override
        public boolean shouldRender() {
            // Also needs the game to be running, since render reads the world's player list and
            // our own player.
            return radialPlayersFeature.isEnabled() && GameUtils.isInGame();
        }
    }
}
