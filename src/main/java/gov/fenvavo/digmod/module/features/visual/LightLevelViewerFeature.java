/*
 * Draws a flat cross over each block near the crosshair hit, or near the player when nothing is
 * hit, whose light level in the position above is MAX_LIGHT_FOR_MOBS or lower. Each render frame,
 * onRenderWorld opens one GL_LINES batch. renderLightLevelOverlay then walks the blocks
 * NearbyBlockFinder yields, and renderCross emits two diagonal lines for each block that
 * qualifies. When a block is targeted and viewTorch is on, crosses that a held light item at the
 * crosshair would lift above 7 are tinted blue instead of red. overworldOnly limits drawing to the
 * "overworld" dimension.
 */
package gov.fenvavo.digmod.module.features.visual;

import com.mojang.blaze3d.systems.RenderSystem;

import gov.fenvavo.digmod.api.event.EventRenderWorld;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.core.feature.property.BasicDigProperty;
import gov.fenvavo.digmod.core.feature.property.DigProperty;
import gov.fenvavo.digmod.utils.ColorUtils;
import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digmod.utils.NearbyBlockFinder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1159;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_3532;

import org.lwjgl.opengl.GL11;

public class LightLevelViewerFeature extends ToggleableDigFeature {

  public static final String NAME = "lightLevel";

  /**
   * Maps items to luminance. getHeldItemLuminance counts a held item only if it is a key here and
   * is also a class_1747.
   */
  private static final Map<class_1792, Integer> LIGHT_EMITTING_ITEM_LUMINANCES = new HashMap<>();

  // The highest block light level at which mobs can still spawn on a block.
  private static final int MAX_LIGHT_FOR_MOBS = 7;

  private final NearbyBlockFinder nearbyBlockFinder = new NearbyBlockFinder();

  private final DigProperty<Boolean> overworldOnly = new BasicDigProperty<>(Boolean.class, "overworldOnly", true);
  private final DigProperty<Boolean> viewTorchPlacement = new BasicDigProperty<>(Boolean.class, "viewTorch", true);

  static {
    LIGHT_EMITTING_ITEM_LUMINANCES.put(class_1802.field_8801, 15);
    LIGHT_EMITTING_ITEM_LUMINANCES.put(class_1802.field_8693, 15);
    LIGHT_EMITTING_ITEM_LUMINANCES.put(class_1802.field_16539, 15);
    LIGHT_EMITTING_ITEM_LUMINANCES.put(class_1802.field_8305, 15);
    LIGHT_EMITTING_ITEM_LUMINANCES.put(class_1802.field_8810, 14);
  }

  public LightLevelViewerFeature() {
    super(NAME, false);
    addProperties(viewTorchPlacement, overworldOnly);
    // The search box reaches 8 blocks each way on X and Z and 4 on Y around the origin.
    nearbyBlockFinder.setRadiusX(8f);
    nearbyBlockFinder.setRadiusZ(8f);
    nearbyBlockFinder.setRadiusY(4f);
  }

  @Override
  public void init() {
    subscribe(EventRenderWorld.class, this::onRenderWorld);
  }

  public void onRenderWorld(EventRenderWorld event) {
    class_243 crosshairPos = getCrosshairBlockPos();
    // The crosshair hit point becomes the search origin when there is one. Otherwise the player's
    // own position is used.
    class_243 originPos = crosshairPos != null ? mc.field_1765.method_17784() : mc.field_1724.method_19538();
    // Draws only when the feature is enabled and either the current dimension is "overworld" or
    // overworldOnly is off.
    if (!enabled()
        || !("overworld".equals(GameUtils.getCurrentDimension()) || !overworldOnly.get())) {
      return;
    }

    class_243 cameraPos = event.camera.method_19326();

    RenderSystem.lineWidth(2f);
    // Every cross adds its vertices between this glBegin and the glEnd below, so a whole frame's
    // crosses form one GL_LINES batch. The colour and line width are reset afterwards so that
    // later rendering is not tinted.
    GL11.glBegin(GL11.GL_LINES);

    class_1159 modelMatrix = event.matrix.method_23760().method_23761();
    class_287 bufferBuilder = class_289.method_1348().method_1349();
    renderLightLevelOverlay(
        modelMatrix,
        bufferBuilder,
        cameraPos,
        crosshairPos,
        new class_2382(originPos.field_1352, originPos.field_1351, originPos.field_1350));

    GL11.glEnd();
    RenderSystem.color4f(1f, 1f, 1f, 1f);
    RenderSystem.lineWidth(1f);
  }

  private void renderLightLevelOverlay(
      class_1159 modelMatrix,
      class_287 bufferBuilder,
      class_243 cameraPos,
      class_243 crosshairPos,
      class_2382 originPos) {
    // Computed once per frame rather than per block, because it depends only on what is held.
    int heldItemLuminance = getHeldItemLuminance();
    nearbyBlockFinder.find(
        originPos,
        (blockPos, blockState) -> {
          if (!isValidForLightLevelOverlay(blockPos, blockState)) return;

          // Light is read at method_10084 of the block, the same position
          // isValidForLightLevelOverlay requires to pass method_22347.
          int lightLevel =
              mc.field_1687.method_8314(class_1944.field_9282, blockPos.method_10084());

          if (lightLevel <= MAX_LIGHT_FOR_MOBS) {
            int colorARGB;
            // Blue shades mark blocks that a held light at the crosshair would lift above 7. Red
            // shades mark the rest, and mark every dark block when nothing is targeted or
            // viewTorch is off.
            if (crosshairPos != null && viewTorchPlacement.get()) {
              if (shouldRenderHeldItem(
                  heldItemLuminance, lightLevel, crosshairPos, blockPos, blockState)) {
                // The lerp fraction is lightLevel/15. Level 0 gives exactly the first colour, and
                // level 7 lands about 0.47 of the way to the second.
                colorARGB =
                    ColorUtils.lerpColor(lightLevel / 15f, 0x800000FF, 0x80AAAAFF);
              } else {
                colorARGB =
                    ColorUtils.lerpColor(lightLevel / 15f, 0x80FF0000, 0x80FFAAAA);
              }
            } else {
              colorARGB = ColorUtils.lerpColor(lightLevel / 15f, 0x80FF0000, 0x80FFAAAA);
            }
            renderCross(modelMatrix, bufferBuilder, cameraPos, blockPos, blockState, colorARGB);
          }
        });
  }

  private boolean shouldRenderHeldItem(
      int heldItemLuminance,
      int lightLevel,
      class_243 crosshairPos,
      class_2338 blockPos,
      class_2680 blockState) {
    // The distance is method_15368 of method_1028, measured from the crosshair point to the
    // block's integer coordinates and rounded up. Example: luminance 15 at distance 7 leaves 8,
    // which is above 7, so the block turns blue. At distance 8 it leaves 7 and the block stays
    // red. Holding no listed item gives luminance 0, which never passes.
    int distance =
        (int)
            Math.ceil(
                class_3532.method_15368(
                    crosshairPos.method_1028(
                        blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260())));
    int computedLightLevel = heldItemLuminance - distance;
    return computedLightLevel > MAX_LIGHT_FOR_MOBS;
  }

  private void renderHeldItemLightLevelOverlay(
      class_1159 modelMatrix, class_287 bufferBuilder, class_243 cameraPos, class_243 crosshairPos) {
    int itemLuminance = getHeldItemLuminance();
    renderHeldItemLightLevelOverlay(
        modelMatrix, bufferBuilder, cameraPos, crosshairPos, itemLuminance);
  }

  private void renderHeldItemLightLevelOverlay(
      class_1159 modelMatrix,
      class_287 bufferBuilder,
      class_243 cameraPos,
      class_243 blockPos,
      int computedLightLevel) {
    class_2338 mcBlockPos = new class_2338(blockPos);
    class_2680 mcBlockState = mc.field_1687.method_8320(mcBlockPos);

    if (!mcBlockState.method_26215() && isValidForLightLevelOverlay(mcBlockPos, mcBlockState)) {

      int actualLightLevel =
          mc.field_1687.method_8314(class_1944.field_9282, mcBlockPos.method_10084());

      if (actualLightLevel <= MAX_LIGHT_FOR_MOBS && computedLightLevel > MAX_LIGHT_FOR_MOBS) {
        renderCross(
            modelMatrix, bufferBuilder, cameraPos, mcBlockPos, mcBlockState, 0x800000FF);
      }
    }

    int adjustedLightLevel = computedLightLevel - mcBlockState.method_26213();
    if (adjustedLightLevel <= MAX_LIGHT_FOR_MOBS) {
      return;
    }

    renderHeldItemLightLevelOverlay(
        modelMatrix, bufferBuilder, cameraPos, blockPos.method_1031(1, 0, 0), adjustedLightLevel);
    renderHeldItemLightLevelOverlay(
        modelMatrix, bufferBuilder, cameraPos, blockPos.method_1031(-1, 0, 0), adjustedLightLevel);
    renderHeldItemLightLevelOverlay(
        modelMatrix, bufferBuilder, cameraPos, blockPos.method_1031(0, 1, 0), adjustedLightLevel);
    renderHeldItemLightLevelOverlay(
        modelMatrix, bufferBuilder, cameraPos, blockPos.method_1031(0, -1, 0), adjustedLightLevel);
    renderHeldItemLightLevelOverlay(
        modelMatrix, bufferBuilder, cameraPos, blockPos.method_1031(0, 0, 1), adjustedLightLevel);
    renderHeldItemLightLevelOverlay(
        modelMatrix, bufferBuilder, cameraPos, blockPos.method_1031(0, 0, -1), adjustedLightLevel);
  }

  public int getHeldItemLuminance() {
    class_1799 heldItemStack =
        getHeldItemStackOfItemTypes(LIGHT_EMITTING_ITEM_LUMINANCES.keySet());
    // Only the first hand stack whose item is a key is examined. If that item fails the class_1747
    // test, the result is 0 without checking the other hand.
    if (heldItemStack != null && heldItemStack.method_7909() instanceof class_1747) {
      return LIGHT_EMITTING_ITEM_LUMINANCES.get(heldItemStack.method_7909());
    }
    return 0;
  }

  private class_1799 getHeldItemStackOfItemTypes(Iterable<class_1792> items) {
    // Hands form the outer loop, so the first match in method_5877 order wins whatever the set
    // order. Returns null when nothing matches.
    for (class_1799 itemInHand : mc.field_1724.method_5877()) {
      for (class_1792 item : items) {
        if (item.equals(itemInHand.method_7909())) {
          return itemInHand;
        }
      }
    }
    return null;
  }

  private boolean isValidForLightLevelOverlay(class_2338 blockPos, class_2680 blockState) {
    // A block qualifies only if its shape is not empty, method_10084 of it passes method_22347,
    // and method_26212 is true.
    class_265 shape = blockState.method_26220(mc.field_1687, blockPos);
    return !shape.method_1110()
        && mc.field_1687.method_22347(blockPos.method_10084())
        && blockState.method_26212(mc.field_1687, blockPos);
  }

  private void renderCross(
      class_1159 modelMatrix,
      class_287 bufferBuilder,
      class_243 cameraPos,
      class_2338 blockPos,
      class_2680 blockState,
      int colorARGB) {

    float red = (float) ColorUtils.redf(colorARGB) / 255;
    float green = (float) ColorUtils.greenf(colorARGB) / 255;
    float blue = (float) ColorUtils.bluef(colorARGB) / 255;
    // The 0x80 alpha in the passed colour is not used. Every cross is drawn at a fixed 0.75.
    float alpha = 0.75f;

    // Positions are made relative to the camera before the box is built.
    double renderX = blockPos.method_10263() - cameraPos.field_1352;
    double renderY = blockPos.method_10264() - cameraPos.field_1351;
    double renderZ = blockPos.method_10260() - cameraPos.field_1350;

    class_265 shape = blockState.method_26220(mc.field_1687, blockPos);
    // The box is method_1107 of the block's shape, shifted into those camera-relative coordinates.
    class_238 boundingBox = shape.method_1107().method_989(renderX, renderY, renderZ);

    // Both y arguments are field_1325 plus 0.05, so the cross lies flat, slightly off that face of
    // the box.
    addCrossToBuffer(
        modelMatrix,
        bufferBuilder,
        boundingBox.field_1323,
        boundingBox.field_1325 + 0.05000000074505806,
        boundingBox.field_1321,
        boundingBox.field_1320,
        boundingBox.field_1325 + 0.05000000074505806,
        boundingBox.field_1324,
        red,
        green,
        blue,
        alpha);
  }

  private void addCrossToBuffer(
      class_1159 modelMatrix,
      class_287 bufferBuilder,
      double minX,
      double minY,
      double minZ,
      double maxX,
      double maxY,
      double maxZ,
      float red,
      float green,
      float blue,
      float alpha) {

    // One colour is set for all four vertices. Under GL_LINES the vertices pair as max-max to
    // min-min and max-min to min-max, giving two diagonals across the box.
    RenderSystem.color4f(red, green, blue, alpha);

    GL11.glVertex3f((float) maxX, (float) maxY, (float) maxZ);
    GL11.glVertex3f((float) minX, (float) maxY, (float) minZ);
    GL11.glVertex3f((float) maxX, (float) maxY, (float) minZ);
    GL11.glVertex3f((float) minX, (float) maxY, (float) maxZ);
  }

  public class_243 getCrosshairBlockPos() {
    // Returns the hit point only for a hit result of type field_1332. A null result moves the
    // search origin to the player and turns off the blue tint.
    if (mc.field_1765 != null
        && mc.field_1765.method_17783() == class_239.class_240.field_1332) {
      return mc.field_1765.method_17784();
    }
    return null;
  }
}
