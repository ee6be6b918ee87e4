/*
 * Shows the player's block coordinates in the navbar, with an optional second row of nether-scaled
 * values. init stacks a CurrentCoordinatesHudElement above a NetherCoordinatesHudElement in a
 * vertical list and wraps both rows in one styled background. Each row is a horizontal list of
 * fixed labels and coloured value pieces, and the values come from getters that read
 * class_310.method_1551().method_1560().method_24515() on every call. The nether row also depends
 * on the nether property, so it is an inner class that reads that field from its enclosing
 * feature.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.elements.TextHudElement;
import gov.fenvavo.dighud.resolvers.HorizontalPositionResolver;
import gov.fenvavo.dighud.resolvers.VerticalPositionResolver;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.core.feature.property.BasicDigProperty;
import gov.fenvavo.digmod.core.feature.property.DigProperty;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;
import gov.fenvavo.digmod.utils.GameUtils;

import net.minecraft.class_2338;
import net.minecraft.class_310;

public class CoordinatesFeature extends ToggleableDigFeature {

    /**
     * Registered through addProperties in the constructor. Its default is false, so the nether row
     * stays hidden until the property is set true.
     */
    public final DigProperty<Boolean> nether = new BasicDigProperty<>(Boolean.class, "nether", false);

    public CoordinatesFeature() {
        super("coordinates", true);
        addProperties(nether);
    }

    @Override
    public void init() {
        // Order matters here: the current row is added first and the nether row second, and the
        // vertical resolver lays them out in that order.
        HudElementList<HudElement> coordinatesList = new HudElementList<>(new VerticalPositionResolver<>());
        coordinatesList.addElement(new CurrentCoordinatesHudElement(this));
        coordinatesList.addElement(new NetherCoordinatesHudElement(this));

        navbar().addElement(new StylizedBackgroundHudElement<>(coordinatesList));
    }

    //------------------------------- in-game coordinates ------------------------------------------------

    public static class CurrentCoordinatesHudElement extends HudElementList<TextHudElement> {

        private final CoordinatesFeature coordinatesFeature;

        public CurrentCoordinatesHudElement(CoordinatesFeature coordinatesFeature) {
            super(new HorizontalPositionResolver<>(0));
            this.coordinatesFeature = coordinatesFeature;

            addElement(new TextHudElement("X "));
            // Value pieces take a colour supplier and a text supplier, while labels such as "X "
            // use the text-only constructor.
            addElement(new TextHudElement(() -> -1079334230, this::getPlayerX));
            addElement(new TextHudElement(" Y "));
            addElement(new TextHudElement(() -> -1079334230, this::getPlayerY));
            addElement(new TextHudElement(" Z "));
            addElement(new TextHudElement(() -> -1079334230, this::getPlayerZ));
        }

        /**
         * Each getter reads the position again and returns the plain integer as text, so the row
         * follows the player without any cached state.
         */
        private String getPlayerX() {
            class_2338 pos = class_310.method_1551().method_1560().method_24515();
            return String.valueOf(pos.method_10263());
        }

        private String getPlayerY() {
            class_2338 pos = class_310.method_1551().method_1560().method_24515();
            return String.valueOf(pos.method_10264());
        }

        private String getPlayerZ() {
            class_2338 pos = class_310.method_1551().method_1560().method_24515();
            return String.valueOf(pos.method_10260());
        }

        @Override
        public boolean shouldRender() {
            return super.shouldRender() &&
                    coordinatesFeature.isEnabled();
        }
    }

    /**
     * This class is not static because shouldRender reads the enclosing feature's nether field. It
     * can only be created with an enclosing CoordinatesFeature, as init does.
     */
    public class NetherCoordinatesHudElement extends HudElementList<TextHudElement> {

        private final CoordinatesFeature coordinatesFeature;

        public NetherCoordinatesHudElement(CoordinatesFeature coordinatesFeature) {
            super(new HorizontalPositionResolver<>(0));
            this.coordinatesFeature = coordinatesFeature;

            // The "Nether" label carries the DIGMOD_PRIMARY_FORMAT prefix, which sets it apart
            // from the plain axis labels that follow.
            addElement(new TextHudElement(DigModConstants.DIGMOD_PRIMARY_FORMAT + "Nether"));
            addElement(new TextHudElement("X "));
            addElement(new TextHudElement(() -> -1079334230, this::getPlayerX));
            addElement(new TextHudElement(" Y "));
            addElement(new TextHudElement(() -> -1079334230, this::getPlayerY));
            addElement(new TextHudElement(" Z "));
            addElement(new TextHudElement(() -> -1079334230, this::getPlayerZ));
        }

        // horizontal coordinates are scaled down by 8 to their nether equivalent
        private String getPlayerX() {
            class_2338 pos = class_310.method_1551().method_1560().method_24515();
            // floorDiv rounds toward negative infinity, so x = -13 becomes -2 rather than -1, and
            // x = 13 becomes 1.
            return String.valueOf(Math.floorDiv(pos.method_10263(), 8));
        }

        /**
         * Y is passed through unscaled. Only X and Z are divided.
         */
        private String getPlayerY() {
            class_2338 pos = class_310.method_1551().method_1560().method_24515();
            return String.valueOf(pos.method_10264());
        }

        private String getPlayerZ() {
            class_2338 pos = class_310.method_1551().method_1560().method_24515();
            return String.valueOf(Math.floorDiv(pos.method_10260(), 8));
        }

        @Override
        public boolean shouldRender() {
            // The row appears only when the player is in neither the nether nor the end, the
            // feature is enabled, and the nether property is true.
            return super.shouldRender() &&
                    !GameUtils.isInTheNether() &&
                    !GameUtils.isInTheEnd() &&
                    coordinatesFeature.isEnabled() &&
                    nether.get();
        }
    }
}
