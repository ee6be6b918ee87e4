/*
 * Shows the player's connection latency in the navbar as one icon cut from class_332.field_22737.
 * The element hides when no player-list entry matches the local player. Before each render,
 * updateLatencyUVs sorts the entry's method_2959 value into one of six bands and rewrites the
 * texture coordinates to select the matching icon.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.elements.TextureHudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;
import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;

import java.awt.Dimension;
import java.util.Optional;

import net.minecraft.class_241;
import net.minecraft.class_332;
import net.minecraft.class_640;

public class PingFeature extends ToggleableDigFeature {

    public PingFeature() {
        super("ping", true);
    }

    @Override
    public void init() {
        navbar().addElement(new PingHudElement(this));
    }

    //------------------------------- in-game latency ------------------------------------------------

    public static class PingHudElement extends StylizedBackgroundHudElement<TextureHudElement> {

        /**
         * The fractional texture coordinates are computed from these sizes. The 10 by 8 icon size
         * matches the Dimension given to the TextureHudElement.
         */
        private static final float GUI_TEXTURE_WIDTH = 256;
        private static final float GUI_TEXTURE_HEIGHT = 256;
        private static final float LATENCY_UI_WIDTH = 10;
        private static final float LATENCY_UI_HEIGHT = 8;

        private final PingFeature pingFeature;

        public PingHudElement(PingFeature pingFeature) {
            super(new TextureHudElement(() -> class_332.field_22737, new Dimension(10, 8)));

            // Only vertical background padding is added here. The horizontal padding is left at
            // whatever the wrapper provides.
            getDelegate().setBackgroundPaddingY(2);
            this.pingFeature = pingFeature;
        }

        @Override
        public void render(EventRenderIngameHud event, class_241 position) {
            // The coordinates are updated before super.render, so each draw uses the latency read
            // in the same frame.
            updateLatencyUVs();
            super.render(event, position);
        }

        private void updateLatencyUVs() {
            Optional<class_640> playerListEntryOptional = getPlayerListEntry();
            class_640 playerListEntry = playerListEntryOptional.get();

            byte latencyUIIndex;
            // Bands: a negative value picks index 5, below 150 picks 0, below 300 picks 1, below
            // 600 picks 2, below 1000 picks 3, and anything higher picks 4.
            if (playerListEntry.method_2959() < 0) {
                latencyUIIndex = 5;
            } else if (playerListEntry.method_2959() < 150) {
                latencyUIIndex = 0;
            } else if (playerListEntry.method_2959() < 300) {
                latencyUIIndex = 1;
            } else if (playerListEntry.method_2959() < 600) {
                latencyUIIndex = 2;
            } else if (playerListEntry.method_2959() < 1000) {
                latencyUIIndex = 3;
            } else {
                latencyUIIndex = 4;
            }

            // latency icons are stacked 8 pixels apart starting at v = 176 in the icons texture;
            // the coordinates below are fractions of the texture size
            float vInPixels = 176 + latencyUIIndex * 8;

            float u = 0.0F;
            // Example: a latency of 200 gives index 1 and vInPixels 184, so v = 0.71875, vEnd =
            // 0.75 and uEnd = 0.0390625. u is always 0.
            float v = vInPixels / GUI_TEXTURE_HEIGHT;
            float uEnd = LATENCY_UI_WIDTH / GUI_TEXTURE_WIDTH;
            float vEnd = (vInPixels + LATENCY_UI_HEIGHT) / GUI_TEXTURE_HEIGHT;

            // The four fractions are written through method_23851 on the wrapped texture element's
            // coordinate object, which the following render reads.
            getDelegate().getDelegate().getTextureCoordinates().method_23851(u, v, uEnd, vEnd);
        }

        @Override
        public boolean shouldRender() {
            // Requiring a matching list entry keeps the icon hidden until the local player appears
            // in the list.
            return super.shouldRender() &&
                    pingFeature.isEnabled() &&
                    getPlayerListEntry().isPresent();
        }

        private Optional<class_640> getPlayerListEntry() {
            // An entry matches when its method_2966().getId() equals the player's method_5667().
            // The first match is used, and an empty Optional means no match.
            return DigModContext.mc.field_1724.field_3944.method_2880().stream()
                    .filter(entry -> entry.method_2966().getId().equals(DigModContext.mc.field_1724.method_5667()))
                    .findFirst();
        }

    }
}
