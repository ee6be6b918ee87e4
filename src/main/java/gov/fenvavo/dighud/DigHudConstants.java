/*
 * Shared colors, spacings, font descriptions and texture identifiers used by the HUD layout and
 * DigRenderer.
 */
package gov.fenvavo.dighud;

import gov.fenvavo.dighud.font.FontDescription;

import net.minecraft.class_2960;

public final class DigHudConstants {
  private DigHudConstants() {
  }

  /**
   * Colors are packed as alpha in the top byte, as DigRenderer.fill decodes them. 0x80 gives alpha
   * 128/255 ≈ 0.5 over black, and 0xBF gives about 0.75.
   */
  public static final int HUD_BACKGROUND_COLOR = 0x80000000;
  public static final int HUD_TEXT_COLOR = 0xBFFFFFFF;
  public static final int HUD_TEXT_ACCENT_COLOR = 0xBFAAAAAA;

  /**
   * Element padding is the gap the list resolvers leave between entries, and screen padding is the
   * 1 pixel inset of the corner anchors.
   */
  public static final int HUD_BACKGROUND_PADDING = 2;
  public static final int HUD_ELEMENT_PADDING = 2;
  public static final int HUD_SCREEN_PADDING = 1;

  public static final FontDescription MC_FONT_DESCRIPTION = new FontDescription("Minecraft", 0, 0, true, null, null);
  public static final FontDescription SMALL_MC_FONT_DESCRIPTION = new FontDescription("Small Minecraft", 0, 0, true, null, null);

  public static final class_2960 DOWN_ARROW_TEXTURE = new class_2960("digmod", "textures/down_arrow.png");
  public static final class_2960 UP_ARROW_TEXTURE = new class_2960("digmod","textures/up_arrow.png");
  public static final class_2960 WARNING_TEXTURE = new class_2960("digmod","textures/warning2.png");
  public static final class_2960 VISIBLE_TEXTURE = new class_2960("digmod","textures/visible.png");
  public static final class_2960 INVISIBLE_TEXTURE = new class_2960("digmod","textures/invisible.png");
  public static final class_2960 CORNER_TEXTURE = new class_2960("digmod", "textures/corner.png");

  public static final String UP_ARROW = "\u2191";
  public static final String DOWN_ARROW = "\u2193";
}
