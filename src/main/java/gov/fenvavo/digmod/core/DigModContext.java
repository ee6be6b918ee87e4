/*
 * Every field in an interface is static and final, so mc and the four managers are read once when
 * the interface is initialised and are shared by every implementer. The default methods hold no
 * state of their own; each forwards to DigMod, DigMod.EVENT_MANAGER or one of those managers, so a
 * command or feature can call them as its own members.
 */
package gov.fenvavo.digmod.core;

import gov.fenvavo.dighud.DigHud;
import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.command.CommandManager;
import gov.fenvavo.digmod.core.command.DigCommand;
import gov.fenvavo.digmod.core.feature.DigFeature;
import gov.fenvavo.digmod.core.feature.FeatureManager;
import gov.fenvavo.digmod.core.module.ModuleManager;
import gov.fenvavo.tukio.Event;
import gov.fenvavo.tukio.Subscriber;

import net.minecraft.class_310;

/**
 * Gives the mod's parts the game client and the mod's managers, and short forms of what they do
 * most: subscribing to events, registering commands and features, and printing messages.
 */
public interface DigModContext {
    /**
     * Each field keeps the value its source had when this interface was first initialised.
     */
    class_310 mc = class_310.method_1551();
    DigHud digHud = DigMod.DIG_HUD;
    FeatureManager featureManager = DigMod.FEATURE_MANAGER;
    CommandManager commandManager = DigMod.COMMAND_MANAGER;
    ModuleManager moduleManager = DigMod.MODULE_MANAGER;

    default HudElementList<HudElement> navbar() {
        return digHud.getNavbar();
    }

    default HudElementList<HudElement> sidebar() {
        return digHud.getSidebar();
    }

    /**
     * Goes straight to DigMod.EVENT_MANAGER; no event manager field is kept here.
     */
    default <T extends Event> void subscribe(Class<T> eventClass, Subscriber<T> subscriber) {
        DigMod.EVENT_MANAGER.subscribe(eventClass, subscriber);
    }

    default void registerCommand(DigCommand command) {
        commandManager.registerCommand(command);
    }

    default void registerFeature(DigFeature feature) {
        featureManager.registerFeature(feature);
    }

    /**
     * args fill the format placeholders in message; both are passed to DigMod.printMessage
     * unchanged.
     */
    default void printMessage(String message, Object... args) {
        DigMod.printMessage(message, args);
    }

    default void printErrorMessage(String message, Object... args) {
        DigMod.printErrorMessage(message, args);
    }
}
