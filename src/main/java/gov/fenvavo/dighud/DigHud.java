/*
 * Lays out the in-game HUD once and draws it on every render event. init subscribes render,
 * registers and selects the fonts, then builds the element lists and files each under a screen
 * anchor in hudElements. render walks that map and draws each element that wants to render, at the
 * position its anchor gives. The getters return the lists so other code can add elements; they
 * stay null until init has run.
 */
package gov.fenvavo.dighud;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementAnchor;
import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.core.ScreenAnchors;
import gov.fenvavo.dighud.elements.ToggleableHudElement;
import gov.fenvavo.dighud.font.MinecraftFontRenderer;
import gov.fenvavo.dighud.resolvers.CenteredVerticalPositionResolver;
import gov.fenvavo.dighud.resolvers.HorizontalPositionResolver;
import gov.fenvavo.dighud.resolvers.LeftOfCenteredHorizontalPositionResolver;
import gov.fenvavo.dighud.resolvers.RightOfCenteredHorizontalPositionResolver;
import gov.fenvavo.dighud.resolvers.VerticalPositionResolver;
import gov.fenvavo.dighud.resolvers.XAnchoredVerticalPositionResolver;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.core.common.Initializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;

public class DigHud implements Initializable {

  /**
   * Becomes the 6 pixel x offset (4 + 2) of the right-of-center list from the screen center.
   */
  private static final int CROSSHAIR_SIZE = 4;

  /**
   * Each anchor keeps its elements in insertion order, but HashMap fixes no order between anchors,
   * so nothing may rely on one anchor's elements drawing before another's.
   */
  private Map<HudElementAnchor<HudElement>, List<HudElement>> hudElements = new HashMap<>();
  private ToggleableHudElement<HudElementList<HudElement>> topCenter;
  private HudElementList<HudElement> topLeft;
  private HudElementList<HudElement> navbar;
  private HudElementList<HudElement> sidebar;
  private HudElementList<HudElement> leftOfCenter;
  private HudElementList<HudElement> rightOfCenter;
  private HudElementList<HudElement> topRight;

  @Override
  public void init() {
    DigMod.EVENT_MANAGER.subscribe(EventRenderIngameHud.class, this::render);

    // Both fonts are registered before setFont, so the cache lookup in setFont can find the
    // default font.
    DigRenderer.registerFont(DigHudConstants.MC_FONT_DESCRIPTION, new MinecraftFontRenderer());
    DigRenderer.registerFont(DigHudConstants.SMALL_MC_FONT_DESCRIPTION, new MinecraftFontRenderer(0.5f));
    DigRenderer.setFont(DigHudConstants.MC_FONT_DESCRIPTION);

    navbar = new HudElementList<>(new HorizontalPositionResolver<>(DigHudConstants.HUD_ELEMENT_PADDING));
    sidebar = new HudElementList<>(new VerticalPositionResolver<>(DigHudConstants.HUD_ELEMENT_PADDING));

    // Only topLeft is anchored; navbar and sidebar are its two entries, placed in that order by
    // its VerticalPositionResolver.
    topLeft = new HudElementList<>(new VerticalPositionResolver<>(DigHudConstants.HUD_ELEMENT_PADDING));
    topLeft.addElement(navbar);
    topLeft.addElement(sidebar);

    anchor(ScreenAnchors.topLeft()
        .withPadding(DigHudConstants.HUD_SCREEN_PADDING, DigHudConstants.HUD_SCREEN_PADDING), topLeft);

    // Entries are placed from the top center pushed down by HUD_BACKGROUND_PADDING, while a
    // separate VerticalPositionResolver gives the list its size.
    HudElementList<HudElement> centerList = new HudElementList<>(
        new CenteredVerticalPositionResolver<>(ScreenAnchors.topCenter()
            .withPadding(0, DigHudConstants.HUD_BACKGROUND_PADDING),
            DigHudConstants.HUD_ELEMENT_PADDING));
    centerList.setSizePositionResolver(new VerticalPositionResolver<>(DigHudConstants.HUD_ELEMENT_PADDING));
    // getTopCenter unwraps this with getDelegate, so callers add to the inner list, and
    // shouldCenterRender decides visibility.
    topCenter = new ToggleableHudElement<>(centerList, this::shouldCenterRender);
    anchor(ScreenAnchors.topCenter()
        .withPadding(0, DigHudConstants.HUD_SCREEN_PADDING), topCenter);

    // -10 places the left list's reference point 10 pixels left of center.
    leftOfCenter = new HudElementList<>(
        new LeftOfCenteredHorizontalPositionResolver<>(ScreenAnchors.center().withPadding(-10, 0),
            DigHudConstants.HUD_ELEMENT_PADDING));
    anchor(ScreenAnchors.center(), leftOfCenter);

    rightOfCenter = new HudElementList<>(
        new RightOfCenteredHorizontalPositionResolver<>(ScreenAnchors.center().withPadding(CROSSHAIR_SIZE + 2, 0),
            DigHudConstants.HUD_ELEMENT_PADDING));
    anchor(ScreenAnchors.center(), rightOfCenter);

    // This one anchor object is both the resolver's reference and the map key, with padding -1 and
    // 1.
    HudElementAnchor<HudElement> topRightAnchor = ScreenAnchors.topRight()
        .withPadding(-DigHudConstants.HUD_SCREEN_PADDING, DigHudConstants.HUD_SCREEN_PADDING);
    topRight = new HudElementList<>(
        new XAnchoredVerticalPositionResolver<>(topRightAnchor,
            DigHudConstants.HUD_ELEMENT_PADDING));
    anchor(topRightAnchor, topRight);
  }

  /**
   * Positions are asked of the anchor on every frame rather than stored.
   */
  private void render(EventRenderIngameHud event) {
    hudElements.forEach((anchor, hudElements) ->
        hudElements.forEach(
            hudElement -> {
              if (hudElement.shouldRender()) {
                hudElement.render(event, anchor.getPosition(hudElement));
              }
            }));

    // Setting the default font after the loop keeps a font that an element selected from carrying
    // into the next frame.
    DigRenderer.setFont(DigHudConstants.MC_FONT_DESCRIPTION);
  }

  /**
   * Returns true when field_1907.method_1434() is false. Otherwise it needs method_1542() to hold,
   * at most one entry from method_2880(), and no objective in scoreboard slot 0. It reads
   * field_1687 and field_1724 directly, so both must be set whenever the HUD renders.
   */
  private boolean shouldCenterRender() {
    class_310 mc = class_310.method_1551();
    class_269 scoreboard = mc.field_1687.method_8428();
    class_266 scoreboardObjective = scoreboard.method_1189(0);

    return !mc.field_1690.field_1907.method_1434() ||
        (mc.method_1542() && mc.field_1724.field_3944.method_2880().size() <= 1 &&
            scoreboardObjective == null);
  }

  /**
   * Anchors that are equal share one list, and elements are appended, so an element anchored twice
   * draws twice per frame.
   */
  public void anchor(HudElementAnchor<HudElement> anchor, HudElement hudElement) {
    hudElements.computeIfAbsent(anchor, k -> new ArrayList<>())
        .add(hudElement);
  }

  /**
   * Returns the live list, or null for an anchor that was never passed to anchor.
   */
  public List<HudElement> getHudElements(HudElementAnchor<HudElement> anchor) {
    return hudElements.get(anchor);
  }

  public HudElementList<HudElement> getNavbar() {
    return navbar;
  }

  public HudElementList<HudElement> getSidebar() {
    return sidebar;
  }

  public HudElementList<HudElement> getTopCenter() {
    return topCenter.getDelegate();
  }

  public HudElementList<HudElement> getLeftOfCenter() {
    return leftOfCenter;
  }

  public HudElementList<HudElement> getRightOfCenter() {
    return rightOfCenter;
  }

  public HudElementList<HudElement> getTopRight() {
    return topRight;
  }
}
