/*
 * Keeps the registered keybinds in the order they were registered. Once init has subscribed to the
 * game tick event, it checks every binding each tick and calls onKeyPressed on those whose check
 * returns true. Registering also hands the binding to Fabric's KeyBindingHelper.
 */
package gov.fenvavo.digmod.core.keybinds;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventGameTick;
import gov.fenvavo.digmod.core.common.Initializable;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class KeybindManager implements Initializable {

  private List<DigKeybind> keybinds;

  public KeybindManager() {
    this.keybinds = new ArrayList<>();
  }

  public void init() {
    DigMod.EVENT_MANAGER.subscribe(EventGameTick.class, this::onGameTick);
  }

  public void registerKeybind(DigKeybind keybind) {
    // Duplicates are not checked, and the order of registration is also the order in which actions
    // run within a tick.
    keybinds.add(keybind);
    KeyBindingHelper.registerKeyBinding(keybind.getKeyBinding());
  }

  private void onGameTick(EventGameTick e) {
    for (DigKeybind keybind : keybinds) {
      if (keybind.getKeyBinding().method_1436()) {
        keybind.onKeyPressed();
      }
    }
  }

  public List<DigKeybind> getKeybinds() {
    // Returns the live list, so changes a caller makes affect which keybinds are checked each
    // tick.
    return this.keybinds;
  }
}
