/*
 * Fabric's startup entry point for the mod. It adds the built-in modules to the shared module
 * manager and registers the keybinds for two feature toggles, the console and digpoints. It then
 * links the end of each client tick to the mod's event bus and registers three sound events in the
 * game registry. This code only registers things and calls no init, so keybinds react to ticks
 * only after the keybind manager's own init subscribes it.
 */
package gov.fenvavo.digmod.fabric;

import gov.fenvavo.digcompass.CompassModule;
import gov.fenvavo.digconsole.DigConsoleModule;
import gov.fenvavo.digconsole.keybinds.DigConsoleKeybind;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventGameTick;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.keybinds.ToggleableDigFeatureKeybind;
import gov.fenvavo.digmod.module.DefaultDigModule;
import gov.fenvavo.digpm.PrivateMessageModule;
import gov.fenvavo.digpoints.DigPointsModule;
import gov.fenvavo.digpoints.keybinds.DigPointsKeybind;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2378;

import org.apache.logging.log4j.Level;

public class DigmodInitializer implements ModInitializer {

  @Override
  public void onInitialize() {
    DigMod.log(Level.INFO, "Digmod's Fabric initializer! We don't do much in here... just add the default dig modules and create the game tick event hook... then register our assets, then register our keybinds!");

    // If you're making your own dig, you'll probably hook in here
    registerDefaultDigModules();

    // Some Fabric specific stuff
    createEventHooks();

    // More Fabric specific stuff
    registerAssets();
  }

  private void registerDefaultDigModules() {
    // Register the default dig module
    DigMod.MODULE_MANAGER.addModule(new DefaultDigModule());

    // Register the dig console module
    DigConsoleModule digConsoleModule;
    // The assignment keeps a reference to the module so the console keybind below can reach its
    // HUD element.
    DigMod.MODULE_MANAGER.addModule(digConsoleModule = new DigConsoleModule());

    // Register the compass module
    DigMod.MODULE_MANAGER.addModule(new CompassModule());

    // Register the digpoints module
    DigPointsModule digPointsModule;
    // The reference is kept for the same reason, so the digpoints keybind can reach the module's
    // repository.
    DigMod.MODULE_MANAGER.addModule(digPointsModule = new DigPointsModule());

    DigMod.MODULE_MANAGER.addModule(new PrivateMessageModule());

    // Key codes are GLFW key codes
    DigMod.KEYBIND_MANAGER.registerKeybind(new ToggleableDigFeatureKeybind("ledge", 75));
    // Under GLFW, the 75 above is K and the 297 here is F8.
    DigMod.KEYBIND_MANAGER.registerKeybind(new ToggleableDigFeatureKeybind("lightLevel", 297));
    // Method references are passed instead of the current values, so the getters run only when the
    // keybind calls them, not now during registration.
    DigMod.KEYBIND_MANAGER.registerKeybind(new DigConsoleKeybind(digConsoleModule::getDigConsoleHudElement));
    DigMod.KEYBIND_MANAGER.registerKeybind(new DigPointsKeybind(digPointsModule::getRepository));
  }

  private static void createEventHooks() {
    // One event object is created here and published again at the end of every client tick, so
    // subscribers receive the same instance on every tick.
    EventGameTick eventGameTick = new EventGameTick();
    ClientTickEvents.END_CLIENT_TICK.register((ClientTickEvents.EndTick) (e) ->
        DigMod.EVENT_MANAGER.publish(eventGameTick)
    );
  }

  private void registerAssets() {
    // Register the mod's sound events
    class_2378.method_10230(class_2378.field_11156, DigModConstants.DIGMOD_OOF_ID, DigModConstants.OOF_SOUND_EVENT);
    class_2378.method_10230(class_2378.field_11156, DigModConstants.DIGMOD_NUKE_ID, DigModConstants.NUKE_SOUND_EVENT);
    class_2378.method_10230(class_2378.field_11156, DigModConstants.DIGMOD_YAY_ID, DigModConstants.YAY_SOUND_EVENT);
  }
}
