package gov.fenvavo.digmod.core.keybinds;

import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.core.common.Named;

import net.minecraft.class_304;

/**
 * A key that is pressed... for an action.
 */
public interface DigKeybind extends DigModContext, Named {

  /**
   * Executed when the keybind is pressed.
   */
  void onKeyPressed();

  /**
   * Get Minecraft {@link class_304}
   *
   * @return keybinding instance
   */
  class_304 getKeyBinding();

  /**
   * Gets formatted key name.
   *
   * @return formatted key name
   */
  String getKeyName();
}
