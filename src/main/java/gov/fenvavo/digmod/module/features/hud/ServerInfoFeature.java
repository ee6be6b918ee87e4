/*
 * Adds to the sidebar a styled box with two text lines, the current server's name and then its
 * address, each read again through GameUtils whenever it is drawn. The box shows only when the
 * background element's own check passes and the feature is enabled.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.resolvers.VerticalPositionResolver;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;
import gov.fenvavo.digmod.utils.GameUtils;

public class ServerInfoFeature extends ToggleableDigFeature {

    public ServerInfoFeature() {
        super("serverInfo", false);
    }

    @Override
    public void init() {
        sidebar().addElement(new ServerInfoHudElement(this));
    }

    //------------------------------- server name and address ------------------------------------------------

    public static class ServerInfoHudElement extends StylizedBackgroundHudElement<HudElementList<TextHudElement>> {

        private final ServerInfoFeature serverInfoFeature;

        public ServerInfoHudElement(ServerInfoFeature serverInfoFeature) {
            // The inner list stacks its lines vertically in the order they are added, so the name
            // comes first.
            super(new HudElementList<>(new VerticalPositionResolver<>()));
            this.serverInfoFeature = serverInfoFeature;
            getDelegate().getDelegate().addElement(new TextHudElement(GameUtils::getCurrentServerName));
            // The address is null in singleplayer, so its line is left out there.
            getDelegate().getDelegate().addElement(new TextHudElement(GameUtils::getCurrentServerIp));
        }

        @Override
        public boolean shouldRender() {
            // The parent check runs first and the feature flag second; both must hold for the box
            // to render.
            return super.shouldRender() &&
                    serverInfoFeature.isEnabled();
        }
    }
}
