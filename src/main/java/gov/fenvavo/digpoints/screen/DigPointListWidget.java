/*
 * Shows dig points as a scrollable list of rows, each with an animated underline, a fading
 * highlight with server and dimension text, and a visibility icon. setDigPoints turns a stream
 * into DigPointEntry objects and updateEntries pushes them into the parent widget. Selection
 * changes are read aloud by the narrator and reported back to the owning DigPointsScreen so it can
 * enable or disable its buttons. Each entry advances its own AnimationComponent instances on every
 * render call and reverses them when the row loses selection (or, for text and icon, also hover).
 * A click in the icon column toggles the point's visibility, and every click then asks the screen
 * to select the row.
 */
package gov.fenvavo.digpoints.screen;

import com.google.common.collect.Lists;

import gov.fenvavo.dighud.DigHudConstants;
import gov.fenvavo.dighud.DigRenderer;
import gov.fenvavo.dighud.core.AnimationComponent;
import gov.fenvavo.digmod.utils.ColorUtils;
import gov.fenvavo.digpoints.model.DigPoint;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_333;
import net.minecraft.class_350;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_4280;
import net.minecraft.class_4587;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL11;

/**
 * A specialized list widget used to display a list of dig points similar to Minecraft's server selection
 * screen!
 *
 * @see class_4280
 */
public class DigPointListWidget extends class_4280<DigPointListWidget.Entry> {
  public static final class_2960 BLINDNESS_EFFECT = new class_2960("textures/mob_effect/blindness.png");
  private static final Logger LOGGER = LogManager.getLogger();
  private final DigPointsScreen screen;
  /**
   * Entries built by setDigPoints, kept here so that updateEntries can add them again after
   * method_25339 runs.
   */
  private final List<DigPointEntry> digPoints = Lists.newArrayList();

  public DigPointListWidget(
          DigPointsScreen screen,
          class_310 client,
          int width,
          int height,
          int top,
          int bottom,
          int entryHeight) {

    super(client, width, height, top, bottom, entryHeight);
    this.screen = screen;
    this.method_31322(false);
    this.method_31323(false);
    this.method_29344(false);
  }

  @Override
  public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
    // The backdrop runs from 5 pixels left of method_25342() to its right edge (which uses the
    // widened width) and from field_19085 to field_19086. Its color is Integer.MIN_VALUE, which is
    // 0x80000000.
    DigRenderer.fill(
            matrices,
            this.method_25342() - 5,
            this.field_19085,
            this.method_25342() + this.method_25322(),
            this.field_19086,
            Integer.MIN_VALUE);
    // The scissor region reaches 6 pixels past the backdrop's right edge. The test is enabled only
    // around the super call, so anything drawn after this method is not clipped to the list.
    DigRenderer.glScissor(
            this.method_25342() - 5, field_19085, this.method_25342() + this.method_25322() + 6, this.field_19086);
    GL11.glEnable(GL11.GL_SCISSOR_TEST);
    super.method_25394(matrices, mouseX, mouseY, delta);
    GL11.glDisable(GL11.GL_SCISSOR_TEST);
  }

  private void updateEntries() {
    // Entries are added in list order, so rows appear in the order that setDigPoints received.
    this.method_25339();
    digPoints.forEach(this::method_25321);
  }

  @Override
  public void method_25313(@Nullable Entry entry) {
    super.method_25313(entry);
    // The selection is read back after the super call. A null entry, or one that is not a
    // DigPointEntry, skips narration but still refreshes the screen's buttons.
    if (this.method_25334() instanceof DigPointEntry) {
      class_333.field_2054.method_19788(
              new class_2588(
                      "narrator.select", ((DigPointEntry) this.method_25334()).getDigPoint().getName())
                      .getString());
    }
    // Keeps edit, teleport and delete in step with every selection change that passes through
    // here, including the select(null) in DigPointsScreen.removeEntry.
    this.screen.updateButtonActivationStates();
  }

  @Override
  public boolean method_25404(int keyCode, int scanCode, int modifiers) {
    Entry entry = this.method_25334();
    // The selected entry sees the key first. Because || short-circuits, the widget's own handling
    // runs only when nothing is selected or the entry returns false.
    return entry != null && entry.method_25404(keyCode, scanCode, modifiers)
            || super.method_25404(keyCode, scanCode, modifiers);
  }

  protected void method_25335(class_350.class_5403 direction) {
    // The predicate accepts every entry, so a directional move may land on any row.
    this.method_30013(direction, (entry) -> true);
  }

  /**
   * Consumes the stream once and discards the old entries. Fresh DigPointEntry objects mean every
   * row's animations and click time start over. An empty stream leaves the list empty.
   */
  public void setDigPoints(Stream<DigPoint> digPoints) {
    this.digPoints.clear();
    digPoints.forEach((digPoint) -> this.digPoints.add(new DigPointEntry(this.screen, digPoint)));
    this.updateEntries();
  }

  /**
   * This is where the scrollbar is positioned for the screen!
   */
  @Override
  protected int method_25329() {
    return super.method_25329() + 30;
  }

  @Override
  public int method_25322() {
    // Rows are 85 pixels wider than the parent computes. The backdrop and scissor in render and
    // each entry's underline all read this value, so changing it moves all three.
    return super.method_25322() + 85;
  }

  protected boolean method_25316() {
    // True only while the owning screen's method_25399() returns this widget.
    return screen.method_25399() == this;
  }

  private static float quinticEaseInOut(float t) {
    // Quintic ease-in-out for t in 0..1: 16t^5 below 0.5, else 1 - (2 - 2t)^5 / 2. Both halves
    // meet at 0.5. For example, t = 0.25 gives 16/1024 = 0.015625, and t = 0.75 gives 1 -
    // 0.03125/2 = 0.984375.
    return (t < 0.5F ? 16 * t * t * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 5) / 2);
  }

  @Nullable
  public class_364 method_25399() {
    return super.method_25336();
  }

  /**
   * Row base type. Because the list is typed on this class, code that needs the dig point tests
   * instanceof DigPointEntry before casting.
   */
  @Environment(EnvType.CLIENT)
  public abstract static class Entry extends class_4280.class_4281<Entry> { }

  private static class AnimatedLine extends AnimationComponent {
    public AnimatedLine(float duration, Function<Float, Float> easingFunction) {
      super(duration, easingFunction);
    }

    public void render(class_4587 matrices, int x0, int x1, int y) {
      // The line grows outward from the midpoint. With x0 = 100 and x1 = 300 the midpoint is 200;
      // at progress 0.5 each end is interpolated halfway, giving 150 to 250, and at progress 1 it
      // spans the full 100 to 300.
      int x = x0 + (x1 - x0) / 2;
      float leftX = (float) class_3532.method_16439(getAnimationProgress(), x, x0);
      float rightX = (float) class_3532.method_16439(getAnimationProgress(), x, x1);
      DigRenderer.drawHorizontalLine(matrices, leftX, rightX, y, 0xffffffff);
    }
  }

  @Environment(EnvType.CLIENT)
  public class DigPointEntry extends Entry {
    /**
     * The icon occupies an 18 by 18 box. Both text lines start at x plus this width plus 5 pixels
     * of padding.
     */
    private static final int VISIBLE_ICON_WIDTH = 18;
    private static final int VISIBLE_ICON_HEIGHT = 18;
    private static final int VISIBLE_ICON_TEXTURE_WIDTH = 96;
    private static final int VISIBLE_ICON_TEXTURE_HEIGHT = 96;
    /**
     * The underline takes 0.6 to play, while text and icon use 0.4 in the same units.
     */
    private static final float ANIMATION_TIME_SECONDS = 0.6f;
    private final DigPointsScreen screen;
    private final class_310 client;
    private final DigPoint digPoint;
    private final AnimatedLine animatedLine;
    private final AnimationComponent animatedText;
    private final AnimationComponent animatedVisibility;

    private long time;

    protected DigPointEntry(DigPointsScreen screen, DigPoint digPoint) {
      this.screen = screen;
      this.digPoint = digPoint;
      this.client = class_310.method_1551();
      this.animatedLine = new AnimatedLine(
              ANIMATION_TIME_SECONDS, (t) -> quinticEaseInOut(t));
      this.animatedText = new AnimationComponent(
              0.4f, (t) -> quinticEaseInOut(t));
      this.animatedVisibility = new AnimationComponent(
              0.4f, (t) -> quinticEaseInOut(t));
    }

    @Override
    public void method_25343(
            class_4587 matrices,
            int index,
            int y,
            int x,
            int entryWidth,
            int entryHeight,
            int mouseX,
            int mouseY,
            boolean hovered,
            float tickDelta) {

      // Selection is looked up by row index on every frame, so the animations follow selection
      // changes made anywhere without the entry being told.
      boolean isSelected = DigPointListWidget.this.method_25332(index);
      // Reversed while unselected, so the underline shrinks back to its midpoint once selection
      // moves to another row.
      animatedLine.setReversed(!isSelected);
      animatedLine.updateAnimation();

      // DRAW THE LINE

      int centerX = DigPointListWidget.this.field_19088 + DigPointListWidget.this.field_22742 / 2;
      // The underline is centered on the widget (field_19088 + field_22742 / 2), not derived from
      // x. With a center of 200 and width 300, x0 = 50 and x1 = 350, drawn at y + entryHeight, the
      // row's bottom edge.
      int x0 = centerX - DigPointListWidget.this.method_25322() / 2;
      int x1 = centerX + DigPointListWidget.this.method_25322() / 2;
      animatedLine.render(matrices, x0, x1, y + entryHeight);

      // RENDER TEXT ON THE RIGHT

      boolean isAnimatedTextVisible = animatedText.getAnimationProgress() > 0.1;
      // The text fades out only when the row is neither selected nor hovered.
      animatedText.setReversed((!isSelected) && (!hovered));
      animatedText.updateAnimation();

      // Nothing on the right is drawn while progress is at or below 0.1.
      if (isAnimatedTextVisible) {
        float hoverAlpha = calculateAlphaForAnimation(animatedText);
        DigRenderer.drawRectangle(matrices, x0, y, entryWidth, entryHeight, ColorUtils.toARGB(0, hoverAlpha));
        // Server name on the right....
        String serverNameText = getDigPoint().getServerName();
        if (getDigPoint().isOnServer()) {
          // Appends "Current" between two formatting codes. The width measured next includes this
          // suffix, so right alignment accounts for it.
          serverNameText += String.format(" (%sCurrent%s)", class_124.field_1063, class_124.field_1070);
        }
        // Right-aligned with a 5 pixel margin. For example, x = 40, entryWidth = 220 and a text
        // width of 60 place the text at 40 + 220 - 60 - 5 = 195.
        int serverNameWidth = DigRenderer.getStringWidth(serverNameText);
        DigRenderer.drawText(matrices,
                serverNameText,
                x + entryWidth - serverNameWidth - 5,
                y + 1,
                ColorUtils.toARGB(0x808080, hoverAlpha));
        // The second line at y + 12 lines up with the position text on the left.
        String dimension = getDimensionFormatted();
        int dimensionWidth = DigRenderer.getStringWidth(dimension);
        DigRenderer.drawText(matrices,
                dimension,
                x + entryWidth - dimensionWidth - 5,
                y + 12,
                ColorUtils.toARGB(0xFFCCCCCC, hoverAlpha));
      }

      // VISIBILITY BUTTON STUFF

      renderAndUpdateVisibilityButton(matrices, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, isSelected, tickDelta);

      // TEXT ON THE LEFT

      DigRenderer.drawTextWithShadow(matrices,
              this.digPoint.getName(), x + VISIBLE_ICON_WIDTH + 3 + 2, y + 1, 0xFFFFFFFF);
      DigRenderer.drawTextWithShadow(matrices,
              this.digPoint.getPosAsString(), x + VISIBLE_ICON_WIDTH + 3 + 2, y + 12, 0xFFCCCCCC);
    }

    private void renderAndUpdateVisibilityButton(class_4587 matrices,
                                                 int y,
                                                 int x,
                                                 int entryWidth,
                                                 int entryHeight,
                                                 int mouseX,
                                                 int mouseY,
                                                 boolean hovered,
                                                 boolean isSelected,
                                                 float tickDelta) {
      // Updated alpha for the button on the left when hovered
      animatedVisibility.updateAnimation();
      // The icon brightens while the row is hovered or selected and dims when neither holds.
      animatedVisibility.setReversed(!hovered && !isSelected);

      // Adjust the alpha value for when hovered....
      drawVisibleIcon(matrices,
              x + 3,
              y + (int) (entryHeight * 0.5f) - 9,
              (0.15f + (animatedVisibility.getAnimationProgress() * 0.85f)),
              digPoint.isVisible() ? DigHudConstants.VISIBLE_TEXTURE : DigHudConstants.INVISIBLE_TEXTURE);
    }

    private float calculateAlphaForAnimation(AnimationComponent animationComponent) {
      // Caps the highlight and right-hand text at 0.75 alpha, so even a fully played fade leaves
      // them partly transparent.
      return Math.min(animationComponent.getAnimationProgress(), 0.75f);
    }

    private String getDimensionFormatted() {
      String format = "";
      // Dimension ids are matched case-insensitively. the_nether and the_end each get their own
      // formatting prefix, and any other id is returned without a prefix.
      if (digPoint.getDimension().equalsIgnoreCase("the_nether")) {
        format += class_124.field_1061;
      }
      else if (digPoint.getDimension().equalsIgnoreCase("the_end")) {
        format += class_124.field_1076;
      }
      return format + digPoint.getDimension();
    }

    protected void drawVisibleIcon(class_4587 matrixStack,
                                   int x,
                                   int y,
                                   float alpha,
                                   class_2960 identifier) {
      // Must stay paired with popForTextureRendering below.
      DigRenderer.pushForTextureRendering();
      DigRenderer.bindTexture(identifier, true, true);
      // The box is x to x + 18 and y to y + 18. The three 1f values stay fixed, so between calls
      // only alpha and the bound texture change.
      DigRenderer.drawTexturedQuad(
              matrixStack.method_23760().method_23761(),
              x,
              x + VISIBLE_ICON_WIDTH,
              y,
              y + VISIBLE_ICON_HEIGHT,
              10,
              0,
              1,
              0,
              1,
              1f,
              1f,
              1f,
              alpha);
      DigRenderer.popForTextureRendering();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
      return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Events that occur when an entry is clicked!!!
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
      // The click is turned into coordinates relative to the widget's left edge and this row's
      // top. The row is found by this entry's index in method_25396().
      double relativeX = mouseX - DigPointListWidget.this.method_25342();
      double relativeY = mouseY
              - DigPointListWidget.this.method_25337(
              DigPointListWidget.this.method_25396().indexOf(this));

      // Check if the client has clicked within the area of the icon by the name
      if (relativeX <= VISIBLE_ICON_WIDTH + 5) {
        int index = screen.digPointListWidget.method_25396().indexOf(this);
        // Clicks up to 23 pixels (18 + 5) right of the widget's left edge flip visibility and save
        // it. Selection below happens in either case.
        screen.toggleVisibility(this.digPoint);
      }

      // Confirm the entry--
      screen.select(this);
      if(class_156.method_658() - this.time < 250L){
      }
      this.time = class_156.method_658();
      return false;
    }

    public DigPoint getDigPoint() {
      return this.digPoint;
    }
  }

}
