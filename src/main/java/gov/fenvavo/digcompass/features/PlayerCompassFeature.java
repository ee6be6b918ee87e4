/*
 * Keeps one compass item, on layer 2 of the shared compass, for each player that
 * GameUtils.isNotUsOrNPC accepts. The constructor registers the item manager with the compass
 * straight away, and init subscribes to game ticks. On each tick the current player UUIDs are
 * compared with the last snapshot, and all items are rebuilt only when they differ. Toggling
 * clears the items and rebuilds them only when the feature ends up enabled.
 */
package gov.fenvavo.digcompass.features;

import gov.fenvavo.digcompass.core.Compass;
import gov.fenvavo.digcompass.core.CompassItemManager;
import gov.fenvavo.digcompass.hud.PlayerEntityHudElement;
import gov.fenvavo.digcompass.items.PositionalCompassItem;
import gov.fenvavo.digmod.api.event.EventGameTick;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.GameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_742;

public class PlayerCompassFeature extends ToggleableDigFeature {
    public static final int PLAYER_COMPASS_ITEM_LAYER = 2;
    private final Compass compass;
    private final PlayerCompassItemManager compassItemManager;
    /**
     * Snapshot of the UUIDs from the last rebuild done by a tick. List.equals also compares order,
     * so the same players in a new order also trigger a rebuild.
     */
    private List<UUID> playersInCompass;

    public PlayerCompassFeature(Compass compass) {
        super("playerCompass", true);
        this.compass = compass;
        this.compassItemManager = new PlayerCompassItemManager(compass);
        playersInCompass = new ArrayList<>();
        compass.addCompassItemManager(compassItemManager);
    }

    @Override
    public void init() {
        subscribe(EventGameTick.class, this::onGameTick);
    }

    @Override
    protected void onToggle() {
        super.onToggle();
        // onToggle does not update playersInCompass, so the next tick rebuilds again only if the
        // players differ from the last tick's snapshot.
        compassItemManager.clearCompassItems();
        if (isEnabled()) {
            createPlayerCompassItems();
        }
    }

    public void onGameTick(EventGameTick event) {
        // While mc.field_1687 is null, the existing items are left in place rather than cleared.
        if (!enabled() || mc.field_1687 == null) {
            return;
        }

        // Rebuild the compass items only when the set of visible players changed.
        List<UUID> currentPlayers = getCurrentPlayers();
        if (!currentPlayers.equals(playersInCompass)) {
            compassItemManager.clearCompassItems();
            createPlayerCompassItems();
            playersInCompass = currentPlayers;
        }
    }

    private List<UUID> getCurrentPlayers() {
        // Uses the same filter as createPlayerCompassItems, so the UUID snapshot describes exactly
        // the players that got items.
        return mc.field_1687.method_18456().stream()
            .filter(GameUtils::isNotUsOrNPC)
            .map(class_1297::method_5667)
            .collect(Collectors.toList());
    }

    private void createPlayerCompassItems() {
        if (mc.field_1687 != null) {
            mc.field_1687.method_18456().stream()
                .filter(GameUtils::isNotUsOrNPC)
                .forEach(playerEntity -> compassItemManager.addCompassItem(new PlayerCompassItem(playerEntity)));
        }
    }

    @SuppressWarnings("unused")
    public static class PlayerCompassItem extends PositionalCompassItem {
        private final class_742 playerEntity;

        public PlayerCompassItem(class_742 playerEntity) {
            // The position is a supplier evaluated on each read, so the item follows the entity's
            // interpolated position as it moves without being rebuilt.
            super(() -> GameUtils.getInterpolatedEntityPos(playerEntity), new PlayerEntityHudElement(playerEntity));
            this.playerEntity = playerEntity;
        }

        public class_742 getPlayerEntity() {
            return playerEntity;
        }
    }

    public static class PlayerCompassItemManager extends CompassItemManager<PlayerCompassItem> {
        public PlayerCompassItemManager(Compass compass) {
            super(compass, PLAYER_COMPASS_ITEM_LAYER);
        }

        @Override
        public List<PlayerCompassItem> getCompassItems() {
            return super.getCompassItems();
        }
    }
}
