/*
 * Adds a sidebar panel holding a vertical text list whose only entry is the fixed text "n/a". The
 * panel renders only while its base checks pass and the feature is enabled.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.resolvers.VerticalPositionResolver;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;

public class DebugInfoFeature extends ToggleableDigFeature {

    public DebugInfoFeature() {
        super("debugInfo", false);
    }

    @Override
    public void init() {
        sidebar().addElement(new DebugHudElement(this));
    }

    //------------------------------- in-game debug info ------------------------------------------------

    public static class DebugHudElement extends StylizedBackgroundHudElement<HudElementList<TextHudElement>> {

        private final DebugInfoFeature debugInfoFeature;

        public DebugHudElement(DebugInfoFeature debugInfoFeature) {
            super(new HudElementList<>(new VerticalPositionResolver<>()));
            this.debugInfoFeature = debugInfoFeature;

            // The two getDelegate calls go through the background wrapper down to the
            // HudElementList passed to super, and the entry is added there.
            getDelegate().getDelegate().addElement(new TextHudElement("n/a"));
        }

        @Override
        public boolean shouldRender() {
            return super.shouldRender() &&
                    debugInfoFeature.isEnabled();
        }
    }
}
