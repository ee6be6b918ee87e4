/*
 * Static drawing helpers shared by every HUD element: filled and gradient rectangles, lines,
 * textured quads, item stacks, labels, scissor boxes and text. Shape helpers build a quad in a
 * vertex buffer and switch render state around it. Text calls go to one current FontRenderer
 * chosen by setFont from a cache filled by registerFont. The class holds no per-call state apart
 * from that current renderer.
 */
package gov.fenvavo.dighud;

import com.mojang.blaze3d.systems.RenderSystem;

import gov.fenvavo.dighud.font.FontDescription;
import gov.fenvavo.dighud.font.FontRenderer;
import gov.fenvavo.dighud.font.FontRendererCache;
import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.utils.ColorUtils;

import java.awt.Dimension;
import java.io.IOException;

import net.minecraft.class_1159;
import net.minecraft.class_1799;
import net.minecraft.class_241;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4493;
import net.minecraft.class_4587;

import org.lwjgl.opengl.GL11;

public final class DigRenderer implements DigModContext {
  private DigRenderer() {
  }

  /**
   * An empty anonymous subclass, kept so drawItemStack can call method_25304 on a shared instance.
   */
  private static final class_332 DRAWABLE_HELPER = new class_332() {};
  private static final FontRendererCache FONT_RENDERER_CACHE = new FontRendererCache();
  /**
   * Null until setFont runs; every text, width and height method below calls through it.
   */
  private static FontRenderer fontRenderer;

  public static class_332 getDrawableHelper() {
    return DRAWABLE_HELPER;
  }

  /**
   * Binds first, then passes the bilinear and mipmap flags to method_4527 on the texture that
   * method_4619 returns for the same identifier.
   */
  public static void bindTexture(class_2960 textureIdentifier, boolean bilinear, boolean mipmap) {
    bindTexture(textureIdentifier);
    class_310.method_1551().method_1531()
        .method_4619(textureIdentifier)
        .method_4527(bilinear, mipmap);
  }

  public static void bindTexture(class_2960 textureIdentifier) {
    class_310.method_1551().method_1531()
        .method_22813(textureIdentifier);
  }

  /**
   * Must be paired with popForTextureRendering, since each pushes or pops one matrix. The pop
   * turns depth test on and alpha test off, whatever state existed before the push.
   */
  public static void pushForTextureRendering() {
    RenderSystem.pushMatrix();
    RenderSystem.enableAlphaTest();
    RenderSystem.defaultAlphaFunc();
    RenderSystem.enableBlend();
    RenderSystem.blendFunc(class_4493.class_4535.field_22541, class_4493.class_4534.field_22523);
  }

  public static void popForTextureRendering() {
    RenderSystem.enableDepthTest();
    RenderSystem.disableAlphaTest();
    RenderSystem.popMatrix();
  }

  /**
   * The x span comes from field_1343 and the y span from field_1342. For example, position (10,
   * 20) with size 16x8 gives x 10..26 and y 20..28. ColorUtils splits the color into four floats.
   */
  public static void drawTexturedQuad(class_1159 matrices, class_241 position, Dimension size, float u0, float u1, float v0, float v1, int color) {
    drawTexturedQuad(matrices, position.field_1343, position.field_1343 + size.width, position.field_1342,
        position.field_1342 + size.height, 0, u0, u1, v0, v1, ColorUtils.redf(color), ColorUtils.greenf(color),
        ColorUtils.bluef(color), ColorUtils.alphaf(color));
  }

  public static void drawTexturedQuad(class_1159 matrices, float x0, float x1, float y0, float y1, float z, float u0, float u1, float v0, float v1, float r, float g, float b, float a) {
    // The tint is set before the vertices are built. The four vertices then run counterclockwise
    // from bottom-left, pairing u0 with x0 and v1 with y1.
    RenderSystem.color4f(r, g, b, a);
    class_287 bufferBuilder = class_289.method_1348().method_1349();
    bufferBuilder.method_1328(GL11.GL_QUADS, class_290.field_1585);
    bufferBuilder.method_22918(matrices, x0, y1, z)
        .method_22913(u0, v1)
        .method_1344();
    bufferBuilder.method_22918(matrices, x1, y1, z)
        .method_22913(u1, v1)
        .method_1344();
    bufferBuilder.method_22918(matrices, x1, y0, z)
        .method_22913(u1, v0)
        .method_1344();
    bufferBuilder.method_22918(matrices, x0, y0, z)
        .method_22913(u0, v0)
        .method_1344();
    bufferBuilder.method_1326();
    RenderSystem.enableAlphaTest();
    class_286.method_1309(bufferBuilder);
  }

  /**
   * Sorting y1 ≤ y2 gives a 1 pixel wide column from the smaller to the larger y. The private fill
   * re-sorts its coordinates anyway.
   */
  public static void drawVerticalLine(class_4587 matrices, float x, float y1, float y2, int color) {
    if (y2 < y1) {
      float temp = y1;
      y1 = y2;
      y2 = temp;
    }

    fill(matrices, x, y1, x + 1, y2, color);
  }

  public static void drawHorizontalLine(class_4587 matrices, float x1, float x2, float y, int color) {
    if (x2 < x1) {
      float temp = x1;
      x1 = x2;
      x2 = temp;
    }

    fill(matrices, x1, y, x2, y + 1, color);
  }

  public static void drawRectangle(class_4587 matrixStack, class_241 position, Dimension dimension, int color) {
    fill(matrixStack, position.field_1343, position.field_1342,
        position.field_1343 + dimension.width,
        position.field_1342 + dimension.height, color);
  }

  public static void drawRectangle(class_4587 matrixStack, float x, float y, float width, float height, int color) {
    fill(matrixStack, x, y, x + width, y + height, color);
  }

  public static void drawVerticalGradientRectangle(class_4587 matrices, class_241 position, Dimension dimension, int colorTop, int colorBottom) {
    drawVerticalGradientRectangle(matrices, position.field_1343, position.field_1342, position.field_1343 + dimension.width,
            position.field_1342 + dimension.height, colorTop, colorBottom);
  }

  /**
   * Blend is enabled, alpha test and texture are disabled, and smooth shading is used so colors
   * interpolate across the quad. All of these are restored afterwards, ending with blend disabled
   * and texture enabled.
   */
  public static void drawVerticalGradientRectangle(class_4587 matrices, float xStart, float yStart, float xEnd, float yEnd, int colorStart, int colorEnd) {
    RenderSystem.disableTexture();
    RenderSystem.enableBlend();
    RenderSystem.disableAlphaTest();
    RenderSystem.defaultBlendFunc();
    RenderSystem.shadeModel(GL11.GL_SMOOTH);
    class_289 tessellator = class_289.method_1348();
    class_287 bufferBuilder = tessellator.method_1349();
    bufferBuilder.method_1328(GL11.GL_QUADS, class_290.field_1576);
    fillVerticalGradient(matrices.method_23760()
        .method_23761(), bufferBuilder, xStart, yStart, xEnd, yEnd, 0, colorStart, colorEnd);
    tessellator.method_1350();
    RenderSystem.shadeModel(GL11.GL_FLAT);
    RenderSystem.disableBlend();
    RenderSystem.enableAlphaTest();
    RenderSystem.enableTexture();
  }

  /**
   * Colors are unpacked as ARGB. Both yStart vertices take colorStart and both yEnd vertices take
   * colorEnd. Unlike fill, the coordinates are not sorted.
   */
  protected static void fillVerticalGradient(class_1159 matrix4f, class_287 bufferBuilder, float xStart, float yStart, float xEnd, float yEnd, float zOffset, int colorStart, int colorEnd) {
    float topA = (colorStart >> 24 & 255) / 255.0F;
    float topR = (colorStart >> 16 & 255) / 255.0F;
    float topG = (colorStart >> 8 & 255) / 255.0F;
    float topB = (colorStart & 255) / 255.0F;
    float bottomA = (colorEnd >> 24 & 255) / 255.0F;
    float bottomR = (colorEnd >> 16 & 255) / 255.0F;
    float bottomG = (colorEnd >> 8 & 255) / 255.0F;
    float bottomB = (colorEnd & 255) / 255.0F;
    bufferBuilder.method_22918(matrix4f, xEnd, yStart, zOffset)
        .method_22915(topR, topG, topB, topA)
        .method_1344();
    bufferBuilder.method_22918(matrix4f, xStart, yStart, zOffset)
        .method_22915(topR, topG, topB, topA)
        .method_1344();
    bufferBuilder.method_22918(matrix4f, xStart, yEnd, zOffset)
        .method_22915(bottomR, bottomG, bottomB, bottomA)
        .method_1344();
    bufferBuilder.method_22918(matrix4f, xEnd, yEnd, zOffset)
        .method_22915(bottomR, bottomG, bottomB, bottomA)
        .method_1344();
  }

  public static void fill(class_4587 matrices, float x1, float y1, float x2, float y2, int color) {
    fill(matrices.method_23760()
        .method_23761(), x1, y1, x2, y2, color);
  }

  /**
   * Sorts each pair descending, so x1 ≥ x2 and y1 ≥ y2. For example, fill(m, 5, 3, 2, 9) becomes
   * x1=5, x2=2, y1=9, y2=3, and the quad is the same whatever the argument order.
   */
  private static void fill(class_1159 matrix, float x1, float y1, float x2, float y2, int color) {
    if (x1 < x2) {
      float swapVariable = x1;
      x1 = x2;
      x2 = swapVariable;
    }

    if (y1 < y2) {
      float swapVariable = y1;
      y1 = y2;
      y2 = swapVariable;
    }

    // The top byte is alpha: 0x80000000 gives a = 128/255 ≈ 0.50 and r = g = b = 0.
    float a = (color >> 24 & 255) / 255.0F;
    float r = (color >> 16 & 255) / 255.0F;
    float g = (color >> 8 & 255) / 255.0F;
    float b = (color & 255) / 255.0F;
    class_287 bufferBuilder = class_289.method_1348().method_1349();
    // Texturing is disabled only while the flat-colored quad is drawn, then re-enabled with blend
    // disabled, the state the other helpers expect.
    RenderSystem.enableBlend();
    RenderSystem.disableTexture();
    RenderSystem.defaultBlendFunc();
    bufferBuilder.method_1328(GL11.GL_QUADS, class_290.field_1576);
    bufferBuilder.method_22918(matrix, x1, y2, 0.0F)
        .method_22915(r, g, b, a)
        .method_1344();
    bufferBuilder.method_22918(matrix, x2, y2, 0.0F)
        .method_22915(r, g, b, a)
        .method_1344();
    bufferBuilder.method_22918(matrix, x2, y1, 0.0F)
        .method_22915(r, g, b, a)
        .method_1344();
    bufferBuilder.method_22918(matrix, x1, y1, 0.0F)
        .method_22915(r, g, b, a)
        .method_1344();
    bufferBuilder.method_1326();
    class_286.method_1309(bufferBuilder);
    RenderSystem.enableTexture();
    RenderSystem.disableBlend();
  }

  /**
   * mc comes through the DigModContext interface. The drawable helper and the item renderer's
   * field_4730 are set to -200 only for the method_4023 call and reset to 0 afterwards. The z
   * translate of 32 is applied to the current matrix.
   */
  public static void drawItemStack(class_1799 itemStack, int x, int y) {
    RenderSystem.translatef(0, 0, 32);
    getDrawableHelper().method_25304(-200);
    mc.method_1480().field_4730 = -200;
    mc.method_1480().method_4023(itemStack, x, y);
    getDrawableHelper().method_25304(0);
    mc.method_1480().field_4730 = 0;
  }

  /**
   * The background extends backgroundPadding beyond the text on every side. For text 30 wide in a
   * 9-high font at (100, 50), that is a 34x13 box from (98, 48). The text is drawn 1 pixel lower.
   */
  public static void drawLabelIngame(class_4587 matrices, String text, int color, float xOffset, float yOffset) {
    int backgroundPadding = 2;
    drawRectangle(matrices, xOffset - backgroundPadding, yOffset - backgroundPadding,
        getStringWidth(text) + 2 * backgroundPadding, getFontHeight() + 2 * backgroundPadding,
        DigHudConstants.HUD_BACKGROUND_COLOR);
    drawText(matrices, text, xOffset, yOffset + 1, color);
  }

  /**
   * Scales the box by the integer factor and flips y, because OpenGL scissor counts from the
   * bottom. With factor 2, the box (10, 20)-(110, 70) becomes x 20, y method_4507() - 140, width
   * 200 and height 100.
   */
  public static void glScissor(float x, float y, float x1, float y1) {
    int factor = getScaleFactor();
    GL11.glScissor((int) (x * factor), (int) (mc.method_22683().method_4507() - y1 * factor), (int) ((x1 - x) * factor),
        (int) ((y1 - y) * factor));
  }

  /**
   * The cast drops any fraction of the window's scale value.
   */
  public static int getScaleFactor() {
    return (int) mc.method_22683().method_4495();
  }

  public static boolean registerFont(FontDescription fontDescription, FontRenderer fontRenderer) {
    return FONT_RENDERER_CACHE.registerFont(fontDescription, fontRenderer);
  }

  /**
   * An IOException from loading is printed and reported as false.
   */
  public static boolean registerFont(FontDescription fontDescription) {
    try {
      return FONT_RENDERER_CACHE.registerFont(fontDescription);
    } catch (IOException e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Changes the font for every later text call until it is set again; DigHud.render sets it back
   * to the default after each frame.
   */
  public static void setFont(FontDescription font) {
    fontRenderer = FONT_RENDERER_CACHE.getFontRenderer(font);
  }

  public static FontDescription getMinecraftFont() {
    return null;
  }

  public static void drawTextWithShadow(class_4587 matrixStack, String text, float x, float y, int color) {
    fontRenderer.drawStringWithShadow(matrixStack, text, x, y, color);
  }

  public static void drawText(class_4587 matrixStack, String text, float x, float y, int color) {
    fontRenderer.drawString(matrixStack, text, x, y, color);
  }

  public static int getStringWidth(String text) {
    return fontRenderer.getStringWidth(text);
  }

  public static int getFontHeight() {
    return fontRenderer.getFontHeight();
  }

  public static int getStringWidth(FontDescription font, String text) {
    return FONT_RENDERER_CACHE.getFontRenderer(font).getStringWidth(text);
  }

  public static int getFontHeight(FontDescription font) {
    return FONT_RENDERER_CACHE.getFontRenderer(font).getFontHeight();
  }

  public static Iterable<String> wrapLines(String text, int maxWidth) {
    return fontRenderer.wrapLines(text, maxWidth);
  }
}
