/*
 * While enabled, catches outgoing chat packets, and for any message that starts with the prefix
 * cancels the send and gives the rest of the text to the command manager. Nothing is caught until
 * init has subscribed the handler.
 */
package gov.fenvavo.digmod.module.features.misc;

import gov.fenvavo.digmod.api.event.EventSendPacket;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;

import net.minecraft.class_2797;

/**
 * Runs chat messages starting with the prefix as client commands instead of sending them.
 */
public class DotCommandsFeature extends ToggleableDigFeature {

	public static final String COMMAND_PREFIX = ".";
	
	public DotCommandsFeature() {
		super("dotCommands", false);
	}

	@Override
	public void init() {
		subscribe(EventSendPacket.class, this::onSendPacket);
	}

	private void onSendPacket(EventSendPacket e) {
		if (enabled() && e.getPacket() instanceof class_2797) {
			class_2797 chatMessageC2SPacket = (class_2797) e.getPacket();
			String msg = chatMessageC2SPacket.method_12114();
			if (msg.startsWith(COMMAND_PREFIX)) {
				e.setCancelled(true);
				// The message starts with the prefix, so indexOf returns 0 and only that prefix is
				// cut; ".help" becomes "help".
				msg = msg.substring(msg.indexOf(COMMAND_PREFIX) + COMMAND_PREFIX.length());
				commandManager.tryCommand(msg);
			}
		}
	}
	
}
