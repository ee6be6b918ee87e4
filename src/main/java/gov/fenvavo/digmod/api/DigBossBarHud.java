package gov.fenvavo.digmod.api;

import java.util.Map;
import java.util.UUID;

import net.minecraft.class_345;

/**
 * The boss bar HUD as BossBarHudMixin exposes it.
 */
public interface DigBossBarHud {
    Map<UUID, class_345> getBossBars();

    float getHeight();
}
