/*
 * Looks the feature up through a supplier on each key press, flips it, plays a sound pitched by
 * the new state, prints a notification coloured by that state, and saves the feature's properties
 * so the change persists.
 */
package gov.fenvavo.digmod.core.keybinds;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.DigMessage;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.DigUtils;

import java.util.function.Supplier;

/**
 * A keybind that toggles a {@link ToggleableDigFeature}.
 */
public class ToggleableDigFeatureKeybind extends AbstractDigKeybind {

  /**
   * Called on every press; a null result makes the press do nothing at all, with no sound, message
   * or save.
   */
  private final Supplier<ToggleableDigFeature> toggleableDigFeature;

  public ToggleableDigFeatureKeybind(String name) {
    this(name, -1);
  }

  public ToggleableDigFeatureKeybind(String name, int keyCode) {
    // The feature is looked up by the keybind's own name, so the keybind and the feature must
    // share that name.
    this(name, featureManager.findDigFeature(name), keyCode);
  }

  public ToggleableDigFeatureKeybind(String name, Supplier<ToggleableDigFeature> toggleableDigFeature) {
    this(name, toggleableDigFeature, -1);
  }

  public ToggleableDigFeatureKeybind(String name, Supplier<ToggleableDigFeature> toggleableDigFeature, int keyCode) {
    super(name, keyCode);

    this.toggleableDigFeature = toggleableDigFeature;
  }

  @Override
  public void onKeyPressed() {
    ToggleableDigFeature toggleable = toggleableDigFeature.get();

    if (toggleable != null) {
      toggleable.toggle();
      // The state is read after toggle(), so enabling plays pitch 1.1 and disabling plays 0.8.
      DigUtils.playOofSoundEffect(toggleable.enabled() ? 1.1f : 0.8f);
      // The second %s receives the colour format, so the word "enabled" or "disabled" that follows
      // is drawn in that state's colour.
      DigMod.printMessage(DigMessage.Type.NOTIFICATION, "%s is %s%s",
          this.name(),
          (toggleable.enabled() ? DigModConstants.DIGMOD_ENABLED_FORMAT : DigModConstants.DIGMOD_DISABLED_FORMAT),
          toggleable.enabled() ? "enabled" : "disabled"
      );

      // Persist the new toggle state
      featureManager.saveFeatureProperties(toggleable);
    }
  }
}
