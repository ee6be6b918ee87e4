/*
 * Base keybind that builds its Minecraft key binding from a name and a key code, using the id
 * "digmod.key." plus the name in the "key.category.digmod" category. Subclasses supply only
 * onKeyPressed.
 */
package gov.fenvavo.digmod.core.keybinds;

import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * {@link DigKeybind} base implementation.
 */
public abstract class AbstractDigKeybind implements DigKeybind {

  private final String name;
  private final class_304 keyBinding;

  public AbstractDigKeybind(String name, int keyCode) {
    this.name = name;
    // The name is folded into the binding id, so two keybinds with the same name get the same id.
    this.keyBinding = new class_304("digmod.key." + name, class_3675.class_307.field_1668, keyCode, "key.category.digmod");
  }

  @Override
  public String getKeyName() {
    return this.keyBinding.method_16007().getString();
  }

  @Override
  public class_304 getKeyBinding() {
    return this.keyBinding;
  }

  @Override
  public String getName() {
    return this.name;
  }
}
