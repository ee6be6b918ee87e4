package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.resolvers.VerticalPositionResolver;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventGameTick;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;

import net.minecraft.class_1293;

public class StatusEffectsFeature extends ToggleableDigFeature {

    public StatusEffectsFeature() {
        super("statusEffects", false);
    }

    /**
     * Vanilla status effect icons are off while this is on; the setting follows the toggle, also
     * when it comes back from the saved properties.
     */
    @Override
    public void init() {
        sidebar().addElement(new StatusEffectsHudElement(this));
        subscribe(EventGameTick.class, event -> DigMod.GAME_SETTINGS.setShouldRenderVanillaStatusEffects(disabled()));
    }

    private static String describe(class_1293 effect) {
        int seconds = effect.method_5584() / 20;
        return String.format("%s %d:%02d", effect.method_5579().method_5560().getString(), seconds / 60, seconds % 60);
    }

    //------------------------------- active status effects and their time left ------------------------------------------------

    public static class StatusEffectsHudElement extends StylizedBackgroundHudElement<HudElementList<TextHudElement>> {

        private final StatusEffectsFeature statusEffectsFeature;

        public StatusEffectsHudElement(StatusEffectsFeature statusEffectsFeature) {
            super(new HudElementList<>(new VerticalPositionResolver<>()));
            this.statusEffectsFeature = statusEffectsFeature;
        }

        /**
         * Refills the lines from the player's effects each time the layout asks, so they are
         * current whenever they are measured or drawn.
         */
        @Override
        public boolean shouldRender() {
            HudElementList<TextHudElement> lines = getDelegate().getDelegate();
            lines.getElements().clear();
            if (statusEffectsFeature.isEnabled() && mc.field_1724 != null) {
                for (class_1293 effect : mc.field_1724.method_6026()) {
                    lines.addElement(new TextHudElement(describe(effect)));
                }
            }
            return super.shouldRender() && statusEffectsFeature.isEnabled();
        }
    }
}
