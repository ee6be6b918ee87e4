/*
 * Command, with aliases dpsend and wpsend, that sends a digPoint as a chat message, either to one
 * named player or to everyone. Each call takes the next template from a ReshuffledList built from
 * the config. The placeholders %u%, %dp%, %pos% and %dim% are replaced. For dimensions other than
 * the overworld, " in the " plus a short dimension word is appended. The finished text is passed
 * to method_3142.
 */
package gov.fenvavo.digpoints.commands;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.StringArgument;
import gov.fenvavo.digmod.utils.ReshuffledList;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.commands.argument.DigPointArgument;
import gov.fenvavo.digpoints.model.DigPoint;
import gov.fenvavo.digpoints.model.DigPointsConfig;

import net.minecraft.class_310;

public class SendDigPointCommand extends ArgumentedCommand {

    private final Argument<DigPoint> digPoint;
    /**
     * This argument has no default value, so has() is false when no player is typed, and that
     * selects the broadcast branch.
     */
    private final Argument<String> playerName = new StringArgument("player", false, (String) null);
    private final DigPointRepository repository;
    private final ReshuffledList<String> playerMessages;
    private final ReshuffledList<String> broadcastMessages;

    public SendDigPointCommand(DigPointRepository repository, DigPointsConfig config) {
        super("Send digPoints to all users in-game or to a specific user.", "dpsend", "wpsend");
        this.repository = repository;
        this.digPoint = new DigPointArgument("digPoint", true, repository);
        createArgumentPath(digPoint, playerName);
        // playerMessages feeds sendPlayerDigPoint, and broadcastMessages feeds
        // sendBroadcastDigPoint. Each is built from its config list here in the constructor.
        this.playerMessages = new ReshuffledList<>(config.getPlayerMessages());
        this.broadcastMessages = new ReshuffledList<>(config.getBroadcastMessages());
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        DigPoint digPoint = this.digPoint.get();

        if (digPoint != null) {
            String message;
            if (playerName.has()) {
                message = sendPlayerDigPoint(playerName.get(), digPoint);
            } else {
                message = sendBroadcastDigPoint(digPoint);
            }

            if (shouldAppendDimension(digPoint)) {
                // The suffix is added for both branches. For example, a point in "the_nether" gets
                // " in the nether" appended after the template text.
                message += " in the " + getDimensionAsString(digPoint);
            }

            class_310.method_1551().field_1724.method_3142(message);
        } else {
            printMessage("Unable to find digPoint.");
        }
    }

    private String sendPlayerDigPoint(String playerName, DigPoint digPoint) {
        // Player templates replace %u%, %dp% and %pos% but not %dim%, so here the dimension only
        // appears through the suffix added in execute.
        return playerMessages.next()
                .replace("%u%", playerName)
                .replace("%dp%", digPoint.toString())
                .replace("%pos%", digPoint.getPosAsString());
    }

    private String sendBroadcastDigPoint(DigPoint digPoint) {
        // Broadcast templates get %dim% replaced, and for the overworld it becomes an empty
        // string.
        return broadcastMessages.next()
                .replace("%dp%", digPoint.toString())
                .replace("%pos%", digPoint.getPosAsString())
                .replace("%dim%", getDimensionAsString(digPoint));
    }

    private boolean shouldAppendDimension(DigPoint digPoint) {
        // Points with no dimension, or in the overworld, get no suffix.
        return digPoint.hasDimension() && !digPoint.isOverworld();
    }

    private String getDimensionAsString(DigPoint digPoint) {
        // Maps the two known dimension ids to short words. "overworld" and any other id give an
        // empty string.
        switch (digPoint.getDimension()) {
            case "the_nether": return "nether";
            case "the_end": return "end";
            case "overworld":
            default: return "";
        }
    }
}
