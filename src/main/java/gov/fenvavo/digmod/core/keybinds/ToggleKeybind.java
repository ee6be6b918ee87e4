/*
 * Keybind whose action flips a Toggleable each time it fires. Every constructor chains down to the
 * one that takes a string name and a key code: a Named is reduced to its name, and leaving out the
 * key code passes -1.
 */
package gov.fenvavo.digmod.core.keybinds;

import gov.fenvavo.digmod.core.common.Named;
import gov.fenvavo.digmod.core.common.Toggleable;

public class ToggleKeybind extends AbstractDigKeybind {

  protected final Toggleable toggleable;

  public ToggleKeybind(Toggleable toggleable, Named name) {
    this(toggleable, name.getName());
  }

  public ToggleKeybind(Toggleable toggleable, String name) {
    this(toggleable, name, -1);
  }

  public ToggleKeybind(Toggleable toggleable, Named name, int keyCode) {
    this(toggleable, name.getName(), keyCode);
  }

  public ToggleKeybind(Toggleable toggleable, String name, int keyCode) {
    super(name, keyCode);
    this.toggleable = toggleable;
  }

  @Override
  public void onKeyPressed() {
    toggleable.toggle();
  }

  public Toggleable getToggleable() {
    return this.toggleable;
  }
}
