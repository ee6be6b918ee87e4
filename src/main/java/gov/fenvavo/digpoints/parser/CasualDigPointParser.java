package gov.fenvavo.digpoints.parser;

import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digmod.utils.ReshuffledList;
import gov.fenvavo.digpoints.model.DigPoint;
import gov.fenvavo.digpoints.model.DigPointsConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;

public class CasualDigPointParser implements DigPointParser {

    private static final String DIGPOINT_KEYWORD_LOWERCASE = "digpoint";
    private static final Pattern END_PATTERN = Pattern.compile("(?i)(\\b|_)end\\b");
    private static final Pattern XYZ_PATTERN = Pattern.compile("(?<![0-9])(-?[0-9]{1,9}) (-?[0-9]{1,9}) (-?[0-9]{1,9})(?![0-9])");

    private final ReshuffledList<String> defaultDigPointNames;

    public CasualDigPointParser(DigPointsConfig config) {
        this.defaultDigPointNames = new ReshuffledList<>(config.getDefaultDigPointNames());
    }

    /**
     * Parses the position from the message and assigns a default name
     *
     * @param message The message we are parsing
     * @return the DigPoint object with the specifics of the DigPoint in the message
     */
    @Override
    public DigPoint parse(class_2561 message) {
        String messageAsString = message.getString();
        if (messageAsString.toLowerCase().contains(DIGPOINT_KEYWORD_LOWERCASE)) {
            Matcher posMatcher = XYZ_PATTERN.matcher(messageAsString);
            if (posMatcher.find()) {
                int x = Integer.parseInt(posMatcher.group(1).trim());
                int y = Integer.parseInt(posMatcher.group(2).trim());
                int z = Integer.parseInt(posMatcher.group(3).trim());
                String name = defaultDigPointNames.next();
                DigPoint digPoint = new DigPoint(x, y, z, name);
                digPoint.setDimension(parseDimension(messageAsString));
                digPoint.setServerName(GameUtils.getCurrentServerName());
                return digPoint;
            }
        }
        return null;
    }

    /**
     * Poor methodology to parse a dimension from the message if it exists
     *
     * @param message The message we are parsing
     * @return A minecraft dimension for the message
     */
    private String parseDimension(String message) {
        if (message.toLowerCase().contains("nether"))
            return "the_nether";
        if (END_PATTERN.matcher(message).find())
            return "the_end";
        return "overworld";
    }
}
