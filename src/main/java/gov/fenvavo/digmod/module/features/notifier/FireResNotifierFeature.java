/*
 * Watches the player's field_5918 effect each tick and, once per effect run, shows a warning
 * notification and plays a sound when 200 ticks or fewer of it remain.
 */
package gov.fenvavo.digmod.module.features.notifier;

import gov.fenvavo.dighud.elements.WarningNotificationHudElement;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventGameTick;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.DigUtils;

import java.util.function.Supplier;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

public class FireResNotifierFeature extends ToggleableDigFeature {

  private static final int NOTIFICATION_DURATION_SECONDS = 10;
  private static final int NOTIFICATION_DURATION_TICKS = NOTIFICATION_DURATION_SECONDS * 20;
  /**
   * 10 seconds is 200 ticks at 20 ticks per second, or 10000 ms at 50 ms per tick. This is how
   * long the warning stays on screen.
   */
  private static final int NOTIFICATION_DURATION_MS = NOTIFICATION_DURATION_TICKS * 50;

  /**
   * Stops repeat warnings within one low-duration window. It is reset when the effect is renewed
   * above 200 ticks, is missing, or the feature is off.
   */
  private boolean notifiedPlayer;

  public FireResNotifierFeature() {
    super("fireResNotifier", true);
  }

  @Override
  public void init() {
    subscribe(EventGameTick.class, this::onGameTick);
  }

  private void onGameTick(EventGameTick event) {
    if (enabled() && mc.field_1724 != null && mc.field_1724.method_6059(class_1294.field_5918)) {
      class_1293 fireResistance = mc.field_1724.method_6112(class_1294.field_5918);

      int duration = fireResistance.method_5584();
      // Warns once when the remaining duration falls into (0, 200] ticks. A renewal past that
      // window clears the flag, so the renewed effect warns again when it runs low.
      if (duration > NOTIFICATION_DURATION_TICKS) {
        notifiedPlayer = false;
      } else if (duration > 0) {
        if (!notifiedPlayer) {
          // The supplier re-reads the effect's live duration each time it is called, and integer
          // division shows 199 ticks as "9s".
          Supplier<String> message =
              () -> String.format("Fire Resistance low! %ss", fireResistance.method_5584() / 20);
          DigMod.addNotificationElement(
              new WarningNotificationHudElement(message, NOTIFICATION_DURATION_MS));
          DigUtils.playNukeSoundEffect(1f);
          notifiedPlayer = true;
        }
      }
    } else {
      // Any tick without the effect, the player or the enabled feature clears the flag, so a later
      // effect warns again.
      notifiedPlayer = false;
    }
  }
}
