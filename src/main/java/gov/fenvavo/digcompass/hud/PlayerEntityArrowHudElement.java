/*
 * Builds a vertical stack for another player: the skin face on top, then a row holding the
 * player's name and an up or down arrow. The player is fetched through a supplier on each query,
 * so texture, name, arrow and colour always follow whatever entity the supplier currently returns.
 * All three parts share one colour, whose alpha value rises with distance to the entity.
 */
package gov.fenvavo.digcompass.hud;

import gov.fenvavo.digcompass.CompassConstants;
import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.elements.TextureHudElement;
import gov.fenvavo.dighud.resolvers.HorizontalPositionResolver;
import gov.fenvavo.dighud.resolvers.VerticalPositionResolver;
import gov.fenvavo.digmod.utils.ColorUtils;
import gov.fenvavo.digmod.utils.GameUtils;

import java.awt.Dimension;
import java.util.function.Supplier;

import net.minecraft.class_1162;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_742;

public class PlayerEntityArrowHudElement extends HudElementList<HudElement> {
    private static final Dimension PLAYER_ENTITY_HEAD_SIZE = new Dimension(8, 8);
    private static final class_1162 HEAD_TEXTURE_COORDINATES = new class_1162(0.125f, 0.125f, 0.25f, 0.25f);
    private final Supplier<class_742> playerEntity;

    public PlayerEntityArrowHudElement(Supplier<class_742> playerEntity) {

        super(new VerticalPositionResolver<>(0));
        this.playerEntity = playerEntity;

        TextureHudElement playerFace = new TextureHudElement(this::getSkinTexture, PLAYER_ENTITY_HEAD_SIZE, this::getAdjustedColor);
        playerFace.setTextureCoordinates(HEAD_TEXTURE_COORDINATES);
        addElement(playerFace);

        HudElementList<HudElement> playerNameAndHeightIndicator = new HudElementList<>(new HorizontalPositionResolver<>(1));

        TextHudElement playerNameText = new TextHudElement(this::getAdjustedColor, this::getPlayerName);
        playerNameText.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
        playerNameAndHeightIndicator.addElement(playerNameText);

        // The arrow texture is chosen anew on each render rather than fixed at construction.
        TextureHudElement arrowHudElement = new TextureHudElement(
            () -> (isPlayerEntityAbovePlayer()) ? DigHudConstants.UP_ARROW_TEXTURE : DigHudConstants.DOWN_ARROW_TEXTURE,
            new Dimension(16, 16),
            this::getAdjustedColor);
        // The 16 by 16 arrow texture is drawn at a quarter of its scale.
        arrowHudElement.setScale(0.25f);
        playerNameAndHeightIndicator.addElement(arrowHudElement);

        addElement(playerNameAndHeightIndicator);
    }

    protected boolean isPlayerEntityAbovePlayer() {
        // A strict greater-than on field_1351 of the two positions, so equal values return false
        // and show the down arrow.
        return playerEntity.get().method_19538().field_1351 > class_310.method_1551().field_1724.method_19538().field_1351;
    }

    private class_2960 getSkinTexture() {
        return playerEntity.get().method_3117();
    }

    private String getPlayerName() {
        return playerEntity.get().method_5476().getString();
    }

    /**
     * Returns the supplier itself, not the entity it currently yields.
     */
    public Supplier<class_742> getPlayerEntity() {
        return playerEntity;
    }

    private int getAdjustedColor() {
        // Same colour rule as PlayerEntityHudElement: the HUD text colour combined with the
        // distance-based value (distance / 10, bounded to 0 and 0.75).
        return getAdjustedColor(DigHudConstants.HUD_TEXT_COLOR, playerEntity.get());
    }

    private static int getAdjustedColor(int color, class_1297 entity) {
        return ColorUtils.toARGB(color, getAlphaFromDistance(entity, CompassConstants.ALPHA_FADE_DISTANCE));
    }

    private static float getAlphaFromDistance(class_1297 entity, float distance) {
        // The distance divided by the fade distance, held within 0 and 0.75. At half the fade
        // distance this gives 0.5, and from three quarters of it onwards it stays at 0.75.
        return class_3532.method_15363(GameUtils.calculateDistanceToEntity(entity) / distance, 0.0F, 0.75F);
    }
}
