/*
 * Contract for a compass HUD element that owns its item managers and replaceable settings;
 * managers call shouldRenderCompassItem to filter items and renderCompassItem to place a hud
 * element at a yaw relative to the given x and y offsets.
 */
package gov.fenvavo.digcompass.core;

import gov.fenvavo.digcompass.CompassSettings;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.util.Collection;

public interface Compass extends HudElement {
    void renderCompassItem(EventRenderIngameHud event, HudElement hudElement,
            float elementRotation, float x, float y);
    boolean shouldRenderCompassItem(CompassItem compassItem);

    Collection<CompassItemManager<?>> getCompassItemManagers();
    void addCompassItemManager(CompassItemManager<?> compassItemManager);
    void removeCompassItemManager(CompassItemManager<?> compassItemManager);
    boolean containsCompassItemManager(CompassItemManager<?> compassItemManager);

    void setSettings(CompassSettings compassSettings);
    CompassSettings getSettings();
}
