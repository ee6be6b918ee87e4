/*
 * Puts a text element on the navbar that shows the biome at the camera's block position, or "n/a"
 * when that position is outside the checked height range. getBiome runs each time the
 * TextHudElement asks for its text, and the element shows only while the feature is enabled.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;

import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2791;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class BiomeFeature extends ToggleableDigFeature {

    public BiomeFeature() {
        super("biome", true);
    }

    @Override
    public void init() {
        navbar().addElement(new BiomeHudElement(this));
    }

    //------------------------------- in-game biome identifier ------------------------------------------------

    public static class BiomeHudElement extends StylizedBackgroundHudElement<TextHudElement> {

        private final BiomeFeature biomeFeature;

        /**
         * getBiome treats this pair as a half-open range, so only Y values 0 through 255 get a
         * biome lookup.
         */
        private static final int MIN_BLOCK_HEIGHT = 0;
        private static final int MAX_BLOCK_HEIGHT = 256;

        public BiomeHudElement(BiomeFeature biomeFeature) {
            super(new TextHudElement(BiomeHudElement::getBiome));
            this.biomeFeature = biomeFeature;
        }

        private static String getBiome() {
            class_310 mc = class_310.method_1551();
            // The camera position from method_1560().method_19538() is turned into a class_2338,
            // and both the chunk fetch and the biome lookup use it.
            class_2338 blockPos = new class_2338(mc.method_1560().method_19538());
            class_2791 chunk = mc.field_1687.method_22350(blockPos);

            String biome;
            // Example: a block Y of 256 or -1 yields "n/a", while Y = 64 goes on to the lookup.
            if (mc.field_1687 == null || chunk == null
                    || blockPos.method_10264() < MIN_BLOCK_HEIGHT
                    || blockPos.method_10264() >= MAX_BLOCK_HEIGHT) {
                biome = "n/a";
            } else {
                // The biome at the position is resolved to a class_2960 through the
                // class_2378.field_25114 registry, and only that identifier's method_12832 part is
                // returned for display.
                class_2960 biomeIdentifier = mc.field_1687.method_30349()
                        .method_30530(class_2378.field_25114)
                        .method_10221(mc.field_1687.method_23753(blockPos));
                biome = biomeIdentifier.method_12832();
            }
            return biome;
        }

        @Override
        public boolean shouldRender() {
            return super.shouldRender() &&
                    biomeFeature.isEnabled();
        }
    }
}
