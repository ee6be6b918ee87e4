/*
 * Draws a centred three-line block for one player entity: the skin face, the name, and the
 * truncated distance followed by an up or down arrow. Each line is a sub-element that calls back
 * into this object for its text, texture and colour, so setPlayerEntity switches every line to the
 * new entity at once. shouldRender hides the block when the entity is null, method_5805 is false,
 * method_5715 is true, or method_5756 for the local player is true.
 */
package gov.fenvavo.digcompass.hud;

import gov.fenvavo.digcompass.CompassConstants;
import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.elements.TextureHudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.utils.ColorUtils;
import gov.fenvavo.digmod.utils.DigUtils;
import gov.fenvavo.digmod.utils.GameUtils;

import java.awt.Dimension;

import net.minecraft.class_1162;
import net.minecraft.class_1297;
import net.minecraft.class_241;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_742;

public class PlayerEntityHudElement implements HudElement {
    private static final Dimension PLAYER_ENTITY_HEAD_SIZE = new Dimension(8, 8);
    private static final class_1162 HEAD_TEXTURE_COORDINATES = new class_1162(0.125f, 0.125f, 0.25f, 0.25f);
    private class_742 playerEntity;
    private TextureHudElement playerFace;
    private TextHudElement playerName;
    private TextHudElement directionAndDistance;

    public PlayerEntityHudElement(class_742 playerEntity) {
        this.playerEntity = playerEntity;
        this.playerFace = new TextureHudElement(this::getSkinTexture, PLAYER_ENTITY_HEAD_SIZE, this::getAdjustedColor);
        playerFace.setTextureCoordinates(HEAD_TEXTURE_COORDINATES);

        playerName = new TextHudElement(this::getAdjustedColor, this::getPlayerName);
        playerName.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);

        directionAndDistance = new TextHudElement(this::getAdjustedColor, this::getDirectionAndDistance);
        directionAndDistance.setFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION);
    }

    @Override
    public void render(EventRenderIngameHud event, class_241 position) {
        // Each line is centred on the widest line. For a block 30 wide and a face 8 wide, the face
        // starts at x plus 15 minus 4, so 11 to the right.
        Dimension size = getSize();

        class_241 tempPosition = new class_241(
            position.field_1343 + (size.width * 0.5f) - (playerFace.getSize().width * 0.5f),
            position.field_1342);
        playerFace.render(event, tempPosition);

        tempPosition = new class_241(
            position.field_1343 + (size.width * 0.5f) - (playerName.getSize().width * 0.5f),
            position.field_1342 + playerFace.getSize().height);
        playerName.render(event, tempPosition);

        // The third line is offset by the face and name heights together, matching the stacking
        // order whose heights getSize sums.
        tempPosition = new class_241(
            position.field_1343 + (size.width * 0.5f) - (directionAndDistance.getSize().width * 0.5f),
            position.field_1342 + playerFace.getSize().height + playerName.getSize().height);
        directionAndDistance.render(event, tempPosition);

    }

    @Override
    public Dimension getSize() {
        int width = Math.max(directionAndDistance.getSize().width, Math.max(playerFace.getSize().width, playerName.getSize().width));
        int height = playerName.getSize().height + playerFace.getSize().height + directionAndDistance.getSize().height;
        return new Dimension(width, height);

    }

    @Override
    public boolean shouldRender() {
        // The null check runs first, so the later calls never run on a null entity.
        return playerEntity != null && playerEntity.method_5805()
            && !playerEntity.method_5715() && !playerEntity.method_5756(DigUtils.mc.field_1724);
    }

    protected boolean isPlayerEntityAbovePlayer() {
        return playerEntity.method_19538().field_1351 > DigUtils.mc.field_1724.method_19538().field_1351;
    }

    private class_2960 getSkinTexture() {
        return playerEntity.method_3117();
    }

    private String getPlayerName() {
        return playerEntity.method_5476().getString();
    }

    private String getDirectionAndDistance() {
        // The cast to int drops the fraction: a distance of 12.9 from a higher player prints
        // "12↑", and equal heights count as not above, so they print the down arrow.
        return String.format("%d%s", (int)GameUtils.calculateDistanceToEntity(playerEntity), (isPlayerEntityAbovePlayer()) ? "↑" : "↓");
    }

    public class_742 getPlayerEntity() {
        return playerEntity;
    }

    /**
     * Only the reference changes. The sub-elements keep their method references to this object and
     * pick up the new entity on their next call.
     */
    public void setPlayerEntity(class_742 playerEntity) {
        this.playerEntity = playerEntity;
    }

    private int getAdjustedColor() {
        return getAdjustedColor(DigHudConstants.HUD_TEXT_COLOR, playerEntity);
    }

    private static int getAdjustedColor(int color, class_1297 entity) {
        return ColorUtils.toARGB(color, getAlphaFromDistance(entity, CompassConstants.ALPHA_FADE_DISTANCE));
    }

    private static float getAlphaFromDistance(class_1297 entity, float distance) {
        // Alpha value for the colour: the distance over the fade distance, held within 0 and 0.75,
        // so a player at a quarter of the fade distance gets 0.25.
        return class_3532.method_15363(GameUtils.calculateDistanceToEntity(entity) / distance, 0.0F, 0.75F);
    }
}
