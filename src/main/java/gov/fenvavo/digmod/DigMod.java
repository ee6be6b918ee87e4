package gov.fenvavo.digmod;

import gov.fenvavo.dighud.DigHud;
import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventDigMessage;
import gov.fenvavo.digmod.api.event.EventPostInit;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.DigMessage;
import gov.fenvavo.digmod.core.command.CommandManager;
import gov.fenvavo.digmod.core.feature.FeatureManager;
import gov.fenvavo.digmod.core.keybinds.KeybindManager;
import gov.fenvavo.digmod.core.module.ModuleManager;
import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digmod.utils.IOUtils;
import gov.fenvavo.tukio.EventManager;

import java.io.File;

import net.minecraft.class_2585;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class only holds static members, and the private constructor prevents instances. The
 * managers are built at class load, so they exist before initialize runs.
 */
public class DigMod
{
    private static final Logger LOGGER = LogManager.getLogger();

    public static final EventManager EVENT_MANAGER = new EventManager();
    public static final DigHud DIG_HUD = new DigHud();
    public static final CommandManager COMMAND_MANAGER = new CommandManager();
    public static final KeybindManager KEYBIND_MANAGER = new KeybindManager();
    public static final FeatureManager FEATURE_MANAGER = new FeatureManager();
    public static final ModuleManager MODULE_MANAGER = new ModuleManager();

    public static final DigGameSettings GAME_SETTINGS = new DigGameSettings();

    private static File saveDirectory;

    private DigMod()
    {
    }

    /**
     * Startup code for DigMod.
     */
    public static void initialize()
    {
        // This stays null until initialize runs.
        saveDirectory = new File(IOUtils.getRunDirectory(), "digmod");
        // The result of mkdir is ignored. An existing directory is left alone, and no missing
        // parent directories are created.
        saveDirectory.mkdir();

        // Every manager is initialized before initFeatures. Feature commands are built only after
        // the features exist.
        DIG_HUD.init();
        COMMAND_MANAGER.init();
        KEYBIND_MANAGER.init();
        FEATURE_MANAGER.init();
        MODULE_MANAGER.init();

        FEATURE_MANAGER.initFeatures();

        COMMAND_MANAGER.createFeatureCommands(FEATURE_MANAGER.getFeatures());
        // This is published last, so listeners see fully initialized managers, features and
        // commands.
        EVENT_MANAGER.publish(new EventPostInit());
    }

    /**
     * Forwards all logs back to minecraft's logger
     *
     * @param level   the level to log on
     * @param message the message to display
     */
    public static void log(final Level level, final String message)
    {
        // The prefix marks DigMod lines among other output on the shared logger.
        LOGGER.log(level, "[digmod] " + message);
    }

    /**
     * Adds a HUD element as a notification.
     *
     * @param notificationElement the element to add as a notification
     */
    public static void addNotificationElement(final HudElement notificationElement)
    {
        // The text is empty because the HUD element travels as the payload. This path never writes
        // to chat.
        DigMessage digMessage = new DigMessage(DigMessage.Type.NOTIFICATION, "");
        digMessage.setPayload(notificationElement);
        EVENT_MANAGER.publish(new EventDigMessage(digMessage));
    }

    /**
     * Prints an message to the HUD notification area.
     *
     * @param message the message to add to the HUD notification area.
     * @param args    formatting arguments
     */
    public static void addNotificationMessage(final String message, final Object... args)
    {
        // NOTIFICATION messages never reach chat, because shouldMessageEnterChat accepts only INFO
        // and ERROR.
        printMessage(DigMessage.Type.NOTIFICATION, message, args);
    }

    /**
     * Prints an error message to the player through HUD notification and chat.
     *
     * @param message is the message to send to the player
     * @param args    formatting arguments
     */
    public static void printErrorMessage(final String message, final Object... args)
    {
        printMessage(DigMessage.Type.ERROR, message, args);
    }

    /**
     * Prints a message to the player through HUD notification and chat.
     *
     * @param message is the message to send to the player
     * @param args    formatting arguments
     */
    public static void printMessage(final String message, final Object... args)
    {
        printMessage(DigMessage.Type.INFO, message, args);
    }

    /**
     * Prints a message to the player through HUD notification and chat.
     *
     * @param type    specifies the type of message to print
     * @param message is the message to send to the player
     * @param args    formatting arguments
     */
    public static void printMessage(final DigMessage.Type type, final String message, final Object... args)
    {
        // message is a String.format pattern. A literal percent sign must be written as %%, or
        // formatting throws.
        printMessage(new DigMessage(type, String.format(message, args)));
    }

    /**
     * Prints a message to the player through HUD notification and chat.
     *
     * @param digMessage is the message to print
     */
    public static void printMessage(final DigMessage digMessage)
    {
        EventDigMessage eventDigMessage = new EventDigMessage(digMessage);
        // The event is published before the chat check, so a listener can cancel it and keep the
        // message out of chat. Listeners receive every message either way.
        EVENT_MANAGER.publish(eventDigMessage);

        if (!eventDigMessage.isCancelled() && shouldMessageEnterChat(digMessage.getType()))
        {
            String chatMessage = DigModConstants.CHAT_MESSAGE_PREFIX;
            if (digMessage.getType() == DigMessage.Type.ERROR)
            {
                // ERROR messages get the error format placed between the chat prefix and the text.
                chatMessage += DigModConstants.DIGMOD_ERROR_FORMAT;
            }

            chatMessage += digMessage.getMessage();
            GameUtils.printChatMessageObject(new class_2585(chatMessage));
        }
    }

    /**
     * Determines if a message of a specified type should be entered into the minecraft chat
     *
     * @param type the type of message
     * @return true if the message of type should be added to minecraft chat.
     */
    private static boolean shouldMessageEnterChat(final DigMessage.Type type)
    {
        // Only INFO and ERROR go to chat. Any other type stays out of chat, and a null type
        // throws.
        return type.equals(DigMessage.Type.INFO) || type.equals(DigMessage.Type.ERROR);
    }

    /**
     * File of the base save directory for DigMod.
     *
     * @return File to the save directory.
     */
    public static File getSaveDirectory()
    {
        // This returns null if initialize has not been called yet.
        return saveDirectory;
    }
}
