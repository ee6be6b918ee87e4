/*
 * Adds a sidebar text element whose content comes from GameUtils.getCurrentDimension whenever the
 * element asks for its text. It renders only while its base checks pass and the feature is
 * enabled.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;
import gov.fenvavo.digmod.utils.GameUtils;

public class DimensionFeature extends ToggleableDigFeature {

    public DimensionFeature() {
        super("dimension", false);
    }

    @Override
    public void init() {
        sidebar().addElement(new DimensionHudElement(this));
    }

    //------------------------------- in-game current dimension ------------------------------------------------

    public static class DimensionHudElement extends StylizedBackgroundHudElement<TextHudElement> {

        private final DimensionFeature dimensionFeature;

        public DimensionHudElement(DimensionFeature dimensionFeature) {
            // A method reference is passed rather than a value, so the shown dimension follows the
            // player without this element keeping any state.
            super(new TextHudElement(GameUtils::getCurrentDimension));
            this.dimensionFeature = dimensionFeature;
        }

        @Override
        public boolean shouldRender() {
            return super.shouldRender() &&
                    dimensionFeature.isEnabled();
        }
    }
}
