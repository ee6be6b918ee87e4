/*
 * Chat command, with aliases dp, digpoint, wp and waypoint, that creates a digPoint. It takes a
 * required name, an optional position and an optional dimension, tags the point with the current
 * server name, stores it and saves the file.
 */
package gov.fenvavo.digpoints.commands;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.DimensionArgument;
import gov.fenvavo.digmod.core.command.argument.StringArgument;
import gov.fenvavo.digmod.core.command.argument.Vec3dArgument;
import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.model.DigPoint;
import gov.fenvavo.digpoints.utils.DigPointUtils;

import net.minecraft.class_124;
import net.minecraft.class_243;

public class AddDigPointCommand extends ArgumentedCommand {

    private final Argument<String> name = new StringArgument("name");
    /**
     * GameUtils::getCameraPos is supplied as this optional argument's fallback, used when no
     * position is typed.
     */
    private final Argument<class_243> pos = new Vec3dArgument("pos", false, GameUtils::getCameraPos);
    private final Argument<String> dimension = new DimensionArgument("dimension", false);
    private final DigPointRepository repository;

    public AddDigPointCommand(DigPointRepository repository) {
        super("Add a digPoint.", "dp", "digpoint", "wp", "waypoint");
        this.repository = repository;
        createArgumentPath(name, pos, dimension);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        // The server name is set from the game state rather than from an argument, so points are
        // always added to the server currently joined.
        DigPoint digPoint = new DigPoint(pos.get(), name.get());
        digPoint.setServerName(GameUtils.getCurrentServerName());
        digPoint.setDimension(dimension.get());

        // If an equal point already exists, the list stays unchanged, yet the file is still
        // rewritten and the "added" message still printed.
        repository.addDigPoint(digPoint);
        repository.writeDigPoints();

        printMessage("DigPoint %s%s added.", DigPointUtils.digPointify(digPoint), class_124.field_1070);
    }
}
