/*
 * Supplies a command argument that selects a DigPoint from the repository, offering both the
 * points and their names as choices. Both lists are built by suppliers, so each request re-reads
 * the repository rather than using a snapshot taken at construction.
 */
package gov.fenvavo.digpoints.commands.argument;

import gov.fenvavo.digmod.core.command.argument.SelectorArgument;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.model.DigPoint;

import java.util.function.Supplier;
import java.util.stream.Stream;

public class DigPointArgument extends SelectorArgument<DigPoint>
{
	/**
	 * Defaults to limiting the choices to points on the current server and dimension.
	 */
	public DigPointArgument(String name, boolean required, DigPointRepository repository)
	{
		this(name, required, true, repository);
	}

	public DigPointArgument(String name, boolean required, boolean onServerAndDimension, DigPointRepository repository)
	{
		// The default value supplier yields null, and the points and names suppliers each open
		// their own stream from the repository.
		super(name, required, () -> null, getDigPoints(onServerAndDimension, repository), getDigPointsNames(onServerAndDimension, repository));
	}

	/**
	 * Uses the repository's filtered stream when onServerAndDimension is true, and otherwise
	 * streams the full point collection.
	 */
	private static Stream<DigPoint> getDigPointStream(boolean onServerAndDimension, DigPointRepository repository)
	{
		Stream<DigPoint> digPointStream;
		if(onServerAndDimension)
			digPointStream = repository.getDigPointsOnServerAndDimension();
		else
			digPointStream = repository.getDigPoints().stream();
		return digPointStream;
	}

	private static Supplier<DigPoint[]> getDigPoints(boolean onServerAndDimension, DigPointRepository repository)
	{
		return () -> getDigPointStream(onServerAndDimension, repository).toArray(DigPoint[]::new);
	}

	private static Supplier<String[]> getDigPointsNames(boolean onServerAndDimension, DigPointRepository repository)
	{
		return () -> getDigPointStream(onServerAndDimension, repository).map(DigPoint::getName).toArray(String[]::new);
	}
}
