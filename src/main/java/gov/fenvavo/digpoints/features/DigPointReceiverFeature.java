/*
 * Turns incoming chat packets into dig points while the feature is on, which it is not by default.
 * Each class_2635 packet whose method_11389 value differs from class_2556.field_11733 has its
 * message passed to a CasualDigPointParser built from the config. A point that the repository
 * accepts is announced and saved.
 */
package gov.fenvavo.digpoints.features;

import gov.fenvavo.digmod.api.event.EventReceivePacket;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.model.DigPoint;
import gov.fenvavo.digpoints.model.DigPointsConfig;
import gov.fenvavo.digpoints.parser.CasualDigPointParser;
import gov.fenvavo.digpoints.parser.DigPointParser;

import net.minecraft.class_124;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2635;

public class DigPointReceiverFeature extends ToggleableDigFeature
{
	private DigPointParser digPointParser;
	private DigPointRepository repository;
	private DigPointsConfig config;

	public DigPointReceiverFeature(DigPointRepository repository, DigPointsConfig config)
	{
		super("digPointReceiver", false);
		this.repository = repository;
		this.config = config;
	}

	@Override
	public void init()
	{
		// The parser is created here, before the packet subscription, so onReceivePacket never
		// sees a null parser.
		digPointParser = new CasualDigPointParser(config);
		subscribe(EventReceivePacket.class, this::onReceivePacket);
	}

	private void onReceivePacket(EventReceivePacket event)
	{
		if(enabled())
		{
			if((Object) event.getPacket() instanceof class_2635 gameMessageS2CPacket)
				if(gameMessageS2CPacket.method_11389() != class_2556.field_11733)
				{
					parseDigPoints(gameMessageS2CPacket.method_11388());
				}
		}
	}

	private void parseDigPoints(class_2561 message)
	{
		DigPoint digPoint = digPointParser.parse(message);
		// A null result means the message held no dig point, and the message is ignored.
		if(digPoint != null)
		{
			// When addDigPoint returns false nothing is printed or written, so the file is saved
			// only after an accepted add.
			if(repository.addDigPoint(digPoint))
			{
				printMessage("DigPoint %s%s%s created.", DigModConstants.DIGMOD_ACCENT_FORMAT, digPoint.getName(), class_124.field_1070);
				repository.writeDigPoints();
			}
		}
	}
}
