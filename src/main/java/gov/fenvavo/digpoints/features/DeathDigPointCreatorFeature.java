/*
 * Creates a named dig point where the player dies, tags it with the current server and dimension,
 * and saves the repository at once. Each death point is named "deathPoint" plus a number one
 * higher than the largest such number already present here. No point is made if another point on
 * this server and dimension lies within 2 of the death spot.
 */
package gov.fenvavo.digpoints.features;

import gov.fenvavo.digmod.api.event.EventPlayerHealthUpdate;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.model.DigPoint;

import java.util.Optional;
import java.util.regex.Pattern;

import net.minecraft.class_243;

public class DeathDigPointCreatorFeature extends ToggleableDigFeature
{
	private static final String DEATH_POINT_NAME = "deathPoint";
	private static final Pattern DEATH_POINT_NAME_REGEX = Pattern.compile(DEATH_POINT_NAME + " [0-9]+");
	private static final int MIN_DISTANCE_FOR_OCCUPATION_OF_POS = 2;
	private DigPointRepository repository;

	public DeathDigPointCreatorFeature(DigPointRepository repository)
	{
		super("deathPoints", true);
		this.repository = repository;
	}

	@Override
	public void init()
	{
		subscribe(EventPlayerHealthUpdate.class, this::onHealthUpdate);
	}

	private void onHealthUpdate(EventPlayerHealthUpdate event)
	{
		// The position is read on every health update, before the enabled and health checks run.
		class_243 pos = mc.field_1724.method_19538();
		if(enabled() && event.health <= 0 && !isDigPointOccupied(pos))
		{
			// Example: with "deathPoint 0" and "deathPoint 3" present, the new id is 4; with no
			// death points, it is 0.
			int id = calculateNextDigPointDeathId();
			DigPoint digPoint = new DigPoint(pos, DEATH_POINT_NAME + " " + id);
			digPoint.setServerName(GameUtils.getCurrentServerName());
			digPoint.setDimension(GameUtils.getCurrentDimension());
			repository.addDigPoint(digPoint);
			repository.writeDigPoints();
			printMessage("Death point %d created at %s.", id, digPoint.getPosAsString());
		}
	}

	private int calculateNextDigPointDeathId()
	{
		Optional<Integer> maxId = repository.getDigPointsOnServerAndDimension()
				.filter(this::isDeathPoint)
				.map(this::extractIdFromDeathDigPoint)
				.max(Integer::compareTo);
		return maxId.map(integer -> integer + 1).orElse(0);
	}

	private Integer extractIdFromDeathDigPoint(DigPoint digPoint)
	{
		// The regex allows exactly one space followed by digits, so index 1 always exists for
		// names that reach this method.
		return Integer.parseInt(digPoint.getName().split(" ")[1]);
	}

	private boolean isDigPointOccupied(class_243 pos)
	{
		return repository.getDigPointsOnServerAndDimension()
				.anyMatch(digPoint -> digPoint.getPos().method_1022(pos) < MIN_DISTANCE_FOR_OCCUPATION_OF_POS);
	}

	private boolean isDeathPoint(DigPoint digPoint)
	{
		return DEATH_POINT_NAME_REGEX.matcher(digPoint.getName()).matches();
	}
}
