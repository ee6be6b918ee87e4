/*
 * Shows the current frame rate in the navbar as a coloured number. Both the text and the colour
 * are static suppliers that call GameUtils.getFps on each read. The background padding is widened
 * once in the constructor, and the element renders only while the feature is enabled.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;
import gov.fenvavo.digmod.utils.ColorUtils;
import gov.fenvavo.digmod.utils.GameUtils;

import org.apache.commons.lang3.StringUtils;

public class FpsFeature extends ToggleableDigFeature {

    public FpsFeature() {
        super("fps", true);
    }

    @Override
    public void init() {
        navbar().addElement(new FpsHudElement(this));
    }

    //------------------------------- in-game FPS ------------------------------------------------

    public static class FpsHudElement extends StylizedBackgroundHudElement<TextHudElement> {

        private final FpsFeature fpsFeature;
        /**
         * Applied to the background wrapper through getDelegate().setBackgroundPaddingX in the
         * constructor.
         */
        private static final int FPS_PADDING_X = 6;

        public FpsHudElement(FpsFeature fpsFeature) {
            super(new TextHudElement(FpsHudElement::getColor, FpsHudElement::getFpsAsString));
            this.fpsFeature = fpsFeature;

            getDelegate().setBackgroundPaddingX(FPS_PADDING_X);
        }

        private static String getFpsAsString() {
            try {
                int fps = GameUtils.getFps();
                // The value is left-padded with '0' to at least two characters: 7 becomes "07",
                // while 144 stays "144".
                return StringUtils.leftPad("" + fps, 2, "0");
            } catch (NumberFormatException ignored) {
                return null;
            }
        }

        /**
         * The colour is built from red and green only, at a fixed 0.75 alpha. It runs through the
         * bands below, each closed at its upper bound, and goes from red, to red plus rising
         * green, to full red and green, to falling red, and finally to green alone.
         */
        private static int getColor() {
            float r = 0;
            float g = 0;
            float b = 0; //blue not used
            float alpha = 0.75f;

            int fps = GameUtils.getFps();
            if (fps <= 30) {
                r = 1;
            } else if (fps <= 35) {
                r = 1;
                // Example: fps = 33 gives g = 3 / 5 = 0.6 with r = 1.
                g = (float) (fps - 30) / 5;
            } else if (fps <= 50) {
                r = 1;
                g = 1;
            } else if (fps <= 60) {
                // Example: fps = 51 gives r = 1.0, fps = 55 gives r = 5 / 9 ≈ 0.56, and fps = 60
                // gives r = 0, so red fades out across this band.
                r = (float) (60 - fps) / 9;
                g = 1;
            } else {
                g = 1;
            }

            return ColorUtils.toARGB(r, g, b, alpha);
        }

        @Override
        public boolean shouldRender() {
            return super.shouldRender() &&
                    fpsFeature.isEnabled();
        }
    }
}
