/*
 * While enabled, checks on each game tick how many of the items in DIAMOND_ITEMS the player holds,
 * through an ItemCountTracker whose update fires the pickup and count-increase callbacks set in
 * the constructor. A callback sends a message from the JSON messages loaded in init and plays a
 * sound, but only when shouldNotifyPlayers passes and its timestamp is at least two minutes old.
 * lastTimeSinceDiamond is reset on session join, on toggling on, and on each tick where any
 * tracked item is held. lastTimeSinceDiamondIncrease is set after every callback.
 */
package gov.fenvavo.digmod.module.features.notifier;

import com.google.common.collect.Sets;

import gov.fenvavo.digmod.api.event.EventGameTick;
import gov.fenvavo.digmod.api.event.EventJoinGameSession;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.model.DiamondNotificationMessages;
import gov.fenvavo.digmod.utils.DigUtils;
import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digmod.utils.IOUtils;
import gov.fenvavo.digmod.utils.ItemCountTracker;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

public class DiamondNotifierFeature extends ToggleableDigFeature {

	private long lastTimeSinceDiamond;
	private long lastTimeSinceDiamondIncrease;

	/**
	 * 1000 * 60 * 2 = 120000 ms, or two minutes.
	 */
	private static final long MIN_NOTIFICATION_TIME_MS = 1000 * 60 * 2;
	private static final class_2960 NOTIFICATIONS_CONFIG = new class_2960("digmod", "diamond_notifications.json");
	private final Set<class_1792> DIAMOND_ITEMS = Sets.newHashSet(class_1802.field_8477, class_1802.field_8603,
			class_1802.field_8787);
	private final ItemCountTracker diamondTracker = new ItemCountTracker(() -> DIAMOND_ITEMS);

	private DiamondNotificationMessages notificationMessages;

	public DiamondNotifierFeature() {
		super("diamondNotifier", false);

		diamondTracker.setOnPickupItems(this::onPickupDiamond);
		diamondTracker.setOnItemCountIncreased(this::onDiamondCountIncreased);
	}

	@Override
	public void init() {
		subscribe(EventJoinGameSession.class, this::onJoinGameSession);
		subscribe(EventGameTick.class, this::onGameTick);

		notificationMessages = IOUtils.readResourceAsJson(NOTIFICATIONS_CONFIG, DiamondNotificationMessages.class);
	}

	@Override
	public void onToggle() {
		super.onToggle();

		if (enabled()) {
			resetFindDiamondNotificationTime();
			lastTimeSinceDiamondIncrease = GameUtils.getSystemTime();
		}
	}

	private void onJoinGameSession(EventJoinGameSession event) {
		resetFindDiamondNotificationTime();
	}

	private void onGameTick(EventGameTick event) {
		if (!enabled() || mc.field_1724 == null) {
			return;
		}

		// The callbacks run inside this call, after the null check on field_1724, so notifyPlayers
		// can use the player.
		diamondTracker.update();
		// Holding any tracked item keeps this timestamp fresh. So a pickup only notifies after at
		// least two minutes in which no tick saw a tracked item.
		if (diamondTracker.hasAnyItems()) {
			resetFindDiamondNotificationTime();
		}
	}

	private void onPickupDiamond() {
		long systemTime = GameUtils.getSystemTime();
		long delta = systemTime - lastTimeSinceDiamond;
		// Example: the last reset is at 0 and the pickup comes at 90000 ms, so delta is 90000,
		// which is below 120000, and no message is sent.
		boolean hasBeenLongEnough = delta >= MIN_NOTIFICATION_TIME_MS;
		if (shouldNotifyPlayers() && hasBeenLongEnough) {
			notifyPlayers(notificationMessages.nextOnPickupDiamond());
		}
		// A pickup also restarts the count-increase window, so an increase within the next two
		// minutes stays silent.
		lastTimeSinceDiamondIncrease = systemTime;
	}

	private void onDiamondCountIncreased() {
		long systemTime = GameUtils.getSystemTime();
		long delta = systemTime - lastTimeSinceDiamondIncrease;
		boolean hasBeenLongEnough = delta >= MIN_NOTIFICATION_TIME_MS;
		if (shouldNotifyPlayers() && hasBeenLongEnough) {
			notifyPlayers(notificationMessages.nextOnDiamondCountIncreases());
		}
		lastTimeSinceDiamondIncrease = systemTime;
	}
	
	private void resetFindDiamondNotificationTime() {
		lastTimeSinceDiamond = GameUtils.getSystemTime();
	}

	private boolean shouldNotifyPlayers() {
		// Returns false when method_1562 gives null, and also unless method_2880 returns more than
		// one entry.
		return mc.method_1562() != null && mc.method_1562().method_2880().size() > 1;
	}

	private void notifyPlayers(String message) {
		String raw = notificationMessages.nextRaw();
		int diamondCount = diamondTracker.getItemCount();
		// Example: "found %count%" with 5 tracked items becomes "found 5". %raw% gets the next raw
		// message.
		message = message.replaceAll("%raw%", raw).replaceAll("%count%", "" + diamondCount);
		mc.field_1724.method_3142(message);
		DigUtils.playYaySoundEffect(1.0F);
	}

}
