package gov.fenvavo.digmod.constants;

public final class GameConstants {
    private GameConstants() {
    }

    /**
     * The dimension names as GameUtils.getCurrentDimension gives them.
     */
    public static final String[] MC_DIMENSIONS = {"overworld", "the_nether", "the_end"};
}
