/*
 * Adds a toggleable feature that keeps a Long seed property and puts a sidebar line reading "Slime
 * chunk: yes" or "no". The line's text comes from isInSlimeChunk, which passes the seed and the
 * position from mc.field_1724.method_24515() to GameUtils.isSlimeChunk.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.core.feature.property.BasicDigProperty;
import gov.fenvavo.digmod.core.feature.property.DigProperty;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;
import gov.fenvavo.digmod.utils.GameUtils;

import net.minecraft.class_2338;

public class SlimesFeature extends ToggleableDigFeature {

    /**
     * Declared as Long.class with default 0L, so the seed is read back as a Long. Until it is set,
     * the check runs with seed 0.
     */
    private final DigProperty<Long> seed = new BasicDigProperty<>(Long.class, "seed", 0L);

    public SlimesFeature() {
        super("slimes", false);
        addProperties(seed);
    }

    @Override
    public void init() {
        sidebar().addElement(new SlimesHudElement(this));
    }

    public boolean isInSlimeChunk() {
        class_2338 pos = mc.field_1724.method_24515();
        // An arithmetic right shift by 4 divides by 16 and rounds toward negative infinity: 20 >>
        // 4 is 1, while -3 >> 4 is -1, not 0.
        return GameUtils.isSlimeChunk(seed.get(), pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    //------------------------------- is the player's chunk a slime chunk ------------------------------------------------

    public static class SlimesHudElement extends StylizedBackgroundHudElement<TextHudElement> {

        private final SlimesFeature slimesFeature;

        public SlimesHudElement(SlimesFeature slimesFeature) {
            // The text is a lambda rather than a fixed string, so it can be rebuilt from the
            // current seed and position.
            super(new TextHudElement(() -> "Slime chunk: " + (slimesFeature.isInSlimeChunk() ? "yes" : "no")));
            this.slimesFeature = slimesFeature;
        }

        @Override
        public boolean shouldRender() {
            // Both the base condition and the feature toggle must hold, so turning the feature off
            // hides the line even though it stays in the sidebar.
            return super.shouldRender() &&
                    slimesFeature.isEnabled();
        }
    }
}
