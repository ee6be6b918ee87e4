/*
 * Command, with aliases dplist and dps, that prints the digPoints stored for a given server and
 * dimension, both optional arguments. With no matches it prints an error naming both filters.
 * Otherwise it prints a count header, then one line per point with name, position and dimension,
 * then the usage text.
 */
package gov.fenvavo.digpoints.commands;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.DimensionArgument;
import gov.fenvavo.digmod.core.command.argument.StringArgument;
import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.model.DigPoint;

import java.util.List;
import java.util.stream.Collectors;

public class ListDigPointsCommand extends ArgumentedCommand {

    /**
     * GameUtils::getCurrentServerName is supplied as this argument's fallback, used when no server
     * is typed.
     */
    private final Argument<String> serverName = new StringArgument("sever", false, GameUtils::getCurrentServerName);
    private final Argument<String> dimension = new DimensionArgument("dimension", false);

    private final DigPointRepository repository;

    public ListDigPointsCommand(DigPointRepository repository) {
        super("List all digPoints based on server and dimension.", "dplist", "dps");
        this.repository = repository;
        createArgumentPath(serverName, dimension);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        // The full list is filtered here rather than through getDigPointsOnServer, because the
        // server and dimension come from the arguments, not from the current game state.
        List<DigPoint> digpoints = repository.getDigPoints().stream()
                .filter(this::filterDigPoint)
                .collect(Collectors.toList());

        if (digpoints.isEmpty()) {
            printErrorMessage("Unable to find digPoints for server %s in dimension %s.", serverName.get(), dimension.get());
        } else {
            printMessage("DigPoints (%d)", digpoints.size());
            digpoints.forEach(dp -> printMessage("%s (%s) in %s", dp.getName(), dp.getPosAsString(), dp.getDimension()));
            printUsage();
        }
    }

    private boolean filterDigPoint(DigPoint digPoint) {
        // A point must satisfy both checks. For example, one on the right server but in another
        // dimension is left out.
        return digPoint.isOnServer(serverName.get())
                && digPoint.isOnDimension(dimension.get());
    }
}
