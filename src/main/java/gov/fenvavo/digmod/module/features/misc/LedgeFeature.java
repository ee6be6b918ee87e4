/*
 * While enabled and a player exists, answers each EventLedge by asking to clip at ledges exactly
 * when the player's method_5715 is false.
 */
package gov.fenvavo.digmod.module.features.misc;

import gov.fenvavo.digmod.api.event.EventLedge;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;

public class LedgeFeature extends ToggleableDigFeature {
  public static final String NAME = "ledge";

  public LedgeFeature() {
    super(NAME);

  }

  @Override
  public void init() {
    subscribe(EventLedge.class, this::ledge);
  }

  private void ledge(EventLedge event) {
    if (enabled()) {
      if (mc.field_1724 != null) {
        event.setShouldClipAtLedge(!mc.field_1724.method_5715());
      }
    }
  }
}
