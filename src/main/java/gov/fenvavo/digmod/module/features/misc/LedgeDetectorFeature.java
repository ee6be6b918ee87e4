/*
 * Turns the separate LedgeFeature on and off each game tick when the player stands beside an air
 * block that leads to a deadly fall, and shows a "Ledge" HUD tag while it holds that control. The
 * ownsLedge flag records that this detector, not the user, switched LedgeFeature on, so the
 * detector only switches off a ledge it enabled itself, whether on a tick or at game end. Arriving
 * in "the_nether", by joining or by a class_2724 packet, posts a notification reminding the player
 * that the detector is on.
 */
package gov.fenvavo.digmod.module.features.misc;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.elements.TextureHudElement;
import gov.fenvavo.dighud.elements.UnderlinedBackgroundHudElement;
import gov.fenvavo.dighud.resolvers.HorizontalPositionResolver;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventGameEnd;
import gov.fenvavo.digmod.api.event.EventGameTick;
import gov.fenvavo.digmod.api.event.EventJoinGameSession;
import gov.fenvavo.digmod.api.event.EventReceivePacket;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.GameUtils;

import java.awt.Dimension;

import net.minecraft.class_124;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2724;
import net.minecraft.class_310;
import net.minecraft.class_640;

public class LedgeDetectorFeature extends ToggleableDigFeature {

  /**
   * The three %s slots take the primary format, the feature name and class_124.field_1070, in the
   * order warnPlayer passes them.
   */
  private static final String LEDGE_DETECTOR_ENABLED =
      "%s%s%s is enabled. be careful!";

  private static final int NOTIFICATION_DURATION_SECONDS = 4;
  private static final int NOTIFICATION_DURATION_TICKS = NOTIFICATION_DURATION_SECONDS * 20;
  private static final int NOTIFICATION_DURATION_MS = NOTIFICATION_DURATION_TICKS * 50;
  /**
   * A drop of more than this many blocks is deadly by itself, and shorter drops count only onto
   * one specific block (see isDeadlyFall).
   */
  private static final int MIN_FALL_DISTANCE = 3;

  private final LedgeFeature ledge;
  /**
   * True only while LedgeFeature is on because this detector switched it on. It decides whether
   * the detector may switch LedgeFeature off and whether the HUD tag shows.
   */
  private boolean ownsLedge = false;
  /**
   * Set when this detector enables LedgeFeature and cleared when it disables it. shouldEnableLedge
   * only tests it for null.
   */
  private class_2338 ledgeBlockPos;

  public LedgeDetectorFeature(LedgeFeature ledge) {
    super("ledgeDetector", false);
    this.ledge = ledge;
  }

  @Override
  public void init() {
    // The HUD element reads ownsLedge directly, so it can render only while the detector is
    // enabled and owns the ledge.
    digHud.getTopRight().addElement(new LedgeDetectorHudElement(this));

    subscribe(EventGameTick.class, this::onGameTick);
    subscribe(EventGameEnd.class, this::onGameEnd);
    subscribe(EventReceivePacket.class, this::onReceivePacket);
    subscribe(EventJoinGameSession.class, this::onJoinGame);
  }

  /**
   * Both this and onJoinGame warn when the dimension string is "the_nether" while the detector is
   * enabled.
   */
  private void onReceivePacket(EventReceivePacket event) {
    if (event.getPacket() instanceof class_2724) {
      final class_2724 respawnS2CPacket = (class_2724) event.getPacket();
      String dimension = GameUtils.getDimensionFromRegistryKey(respawnS2CPacket.method_11779());
      if ("the_nether".equals(dimension)) {
        warnPlayer();
      }
    }
  }

  private void onJoinGame(EventJoinGameSession event) {
    String dimension = GameUtils.getDimensionFromRegistryKey(event.packet.method_29176());
    if ("the_nether".equals(dimension)) {
      warnPlayer();
    }
  }

  private void warnPlayer() {
    if (disabled()) {
      return;
    }
    DigMod.addNotificationMessage(
        LEDGE_DETECTOR_ENABLED,
        DigModConstants.DIGMOD_PRIMARY_FORMAT,
        getName(),
        class_124.field_1070);
  }

  @Override
  protected void onToggle() {
    super.onToggle();
    // Clearing ownsLedge on disable hides the HUD tag. It does not switch LedgeFeature itself off.
    if (!isEnabled()) {
      ownsLedge = false;
    }
  }

  private void onGameEnd(EventGameEnd event) {
    // Only a ledge this detector enabled is turned off here. A ledge the user switched on by hand
    // is left as it is.
    if (enabled() && ownsLedge) {
      ledge.setEnabled(false);
    }
  }

  private void onGameTick(EventGameTick event) {
    if (enabled() && GameUtils.isInGame() && isSurvival()) {

      if (shouldEnableLedge()) {
        // Ownership is taken only when LedgeFeature was off, so a ledge the user enabled is never
        // claimed and then switched off by the detector.
        if (ledge.disabled()) {
          ledge.setEnabled(true);
          ledgeBlockPos = mc.field_1724.method_24515();
          ownsLedge = true;
        }
      } else {
        if (ledge.enabled()) {
          if (ownsLedge) {
            ledge.setEnabled(false);
            ledgeBlockPos = null;
          }
        }
        // Reached whenever no ledge is needed, including when the user already had LedgeFeature
        // on, so ownership never carries over to a later tick.
        ownsLedge = false;
      }
    }
  }

  public boolean isSurvival() {
    // Looks up the player's own player-list entry by profile id. A missing entry makes this return
    // false, and then the tick does nothing.
    class_640 playerListEntry =
        class_310.method_1551()
            .method_1562()
            .method_2871(mc.field_1724.method_7334().getId());

    return playerListEntry != null && playerListEntry.method_2958() == class_1934.field_9215;
  }

  private boolean shouldEnableLedge() {
    if (GameUtils.isUsingElytra()) {
      return false;
    }

    // All neighbour checks start from method_10074 of the player's block, not from the player's
    // block itself.
    class_2338 playerBlockPos = mc.field_1724.method_24515().method_10074();
    class_243 playerVelocity = mc.field_1724.method_18798();
    class_243 playerBlockCenterPos = mc.field_1724.method_19538();

    boolean enableLedge = false;

    double blockCenterX = playerBlockPos.method_10263() + 0.5f;
    double blockCenterZ = playerBlockPos.method_10260() + 0.5f;

    // Once the detector owns the ledge, the check widens to all four neighbours whatever the
    // velocity. LedgeFeature then stays on until none of them is a deadly drop, instead of
    // flickering as the velocity changes sign.
    if (ledge.enabled() && ownsLedge && ledgeBlockPos != null) {
      return keepPlayerWithinPos(playerBlockPos);
    }

    // Before ownership, only two neighbours are probed, chosen by velocity sign. A positive
    // field_1352 picks method_10078, and anything else, zero included, picks method_10067.
    // field_1350 likewise picks method_10072 or method_10095.
    if (playerVelocity.field_1352 > 0) {
      enableLedge = isAirAndADeadlyFall(playerBlockPos.method_10078());
    } else {
      enableLedge = isAirAndADeadlyFall(playerBlockPos.method_10067());
    }

    if (playerVelocity.field_1350 > 0) {
      enableLedge |= isAirAndADeadlyFall(playerBlockPos.method_10072());
    } else {
      enableLedge |= isAirAndADeadlyFall(playerBlockPos.method_10095());
    }
    return enableLedge;
  }

  private boolean keepPlayerWithinPos(class_2338 blockPos) {
    return isAirAndADeadlyFall(blockPos.method_10078())
        || isAirAndADeadlyFall(blockPos.method_10067())
        || isAirAndADeadlyFall(blockPos.method_10072())
        || isAirAndADeadlyFall(blockPos.method_10095());
  }

  /**
   * A neighbour is dangerous only if it passes method_22347 and the drop below it is deadly.
   */
  private boolean isAirAndADeadlyFall(class_2338 blockPos) {
    return mc.field_1687.method_22347(blockPos) && isDeadlyFall(blockPos);
  }

  private boolean isDeadlyFall(class_2338 blockPos) {
    // Counts the steps taken. The loop stops at the first position that fails willFall or whose
    // method_10264 is no longer above 0, which also bounds it. Example: three positions passing
    // willFall and then one failing it give blockCount 4, which is above 3, so the fall is deadly
    // unless the landing block is one of the three exempt blocks. A walk stopping at blockCount 3
    // is deadly only when the landing block equals field_10164.
    int blockCount = 0;

    do {
      blockCount++;
      blockPos = blockPos.method_10074();
    } while (willFall(blockPos) && blockPos.method_10264() > 0);

    class_2248 landingBlock = mc.field_1687.method_8320(blockPos).method_26204();
    if (blockCount > MIN_FALL_DISTANCE) {
      return !landingBlock.equals(class_2246.field_9983)
          && !landingBlock.equals(class_2246.field_10382)
          && !landingBlock.equals(class_2246.field_10030);
    } else return landingBlock.equals(class_2246.field_10164);
  }

  /**
   * field_9983 passes method_22347 yet still ends the walk, so it becomes the landing block, which
   * isDeadlyFall treats as not deadly for long drops.
   */
  private boolean willFall(class_2338 blockPos) {
    return mc.field_1687.method_22347(blockPos)
        && !mc.field_1687.method_8320(blockPos).method_26204().equals(class_2246.field_9983);
  }

  private class LedgeDetectorHudElement
      extends UnderlinedBackgroundHudElement<HudElementList<HudElement>> {

    private LedgeDetectorFeature ledgeDetector;

    public LedgeDetectorHudElement(LedgeDetectorFeature ledgeDetector) {
      // The corner texture and the "Ledge" text are laid out side by side by a horizontal position
      // resolver.
      super(new HudElementList<>(new HorizontalPositionResolver<>()));
      this.ledgeDetector = ledgeDetector;
      TextureHudElement cornerTexture =
          new TextureHudElement(() -> DigHudConstants.CORNER_TEXTURE, new Dimension(10, 10));
      cornerTexture.setBilinear(true);
      cornerTexture.setMipmap(true);

      delegate.addElement(cornerTexture);
      delegate.addElement(new TextHudElement("Ledge"));
    }

    @Override
    public boolean shouldRender() {
      return super.shouldRender() && ledgeDetector.isEnabled() && ledgeDetector.ownsLedge;
    }
  }
}
