/*
 * Shows the player's four worn armor pieces as one sidebar panel. init registers a single
 * ArmorHudElement, which wraps a HudElementList built with HorizontalPositionResolver. The list
 * holds four ItemStackMetricsHudElement entries, each fed by a getter that reads one slot through
 * class_310.method_1551().field_1724.method_6118. The panel renders only while its own base checks
 * pass and the owning feature reports itself enabled.
 */
package gov.fenvavo.digmod.module.features.hud;

import gov.fenvavo.dighud.core.HudElementList;
import gov.fenvavo.dighud.elements.ItemStackHudElement;
import gov.fenvavo.dighud.elements.ItemStackMetricsHudElement;
import gov.fenvavo.dighud.resolvers.HorizontalPositionResolver;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digmod.module.hud.StylizedBackgroundHudElement;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;

public class ArmorFeature extends ToggleableDigFeature {

    public ArmorFeature() {
        super("armor", true);
    }

    @Override
    public void init() {
        sidebar().addElement(new ArmorHudElement(this));
    }

    //------------------------------- in-game armor and durability ------------------------------------------------

    public static class ArmorHudElement extends StylizedBackgroundHudElement<HudElementList<ItemStackMetricsHudElement>> {

        /**
         * Kept so shouldRender can read the owning feature's toggle, since this static nested
         * class has no other link to it.
         */
        private final ArmorFeature armorFeature;

        public ArmorHudElement(ArmorFeature armorFeature) {
            super(new HudElementList<>(new HorizontalPositionResolver<>(2)));
            this.armorFeature = armorFeature;

            // Entries are added helmet, chest, legs, feet, and the list holds them in that order.
            // Each one wraps a method reference, so its slot is read again whenever the element
            // asks for its stack, not once here.
            delegate.getDelegate()
                    .addElement(new ItemStackMetricsHudElement(
                            new ItemStackHudElement(this::getPlayerHelmet)));
            delegate.getDelegate()
                    .addElement(new ItemStackMetricsHudElement(
                            new ItemStackHudElement(this::getPlayerChest)));
            delegate.getDelegate()
                    .addElement(new ItemStackMetricsHudElement(
                            new ItemStackHudElement(this::getPlayerLegs)));
            delegate.getDelegate()
                    .addElement(new ItemStackMetricsHudElement(
                            new ItemStackHudElement(this::getPlayerFeet)));
        }

        /**
         * The four getters differ only in the class_1304 constant passed to method_6118.
         */
        private class_1799 getPlayerHelmet() {
            return class_310.method_1551().field_1724.method_6118(class_1304.field_6169);
        }

        private class_1799 getPlayerChest() {
            return class_310.method_1551().field_1724.method_6118(class_1304.field_6174);
        }

        private class_1799 getPlayerLegs() {
            return class_310.method_1551().field_1724.method_6118(class_1304.field_6172);
        }

        private class_1799 getPlayerFeet() {
            return class_310.method_1551().field_1724.method_6118(class_1304.field_6166);
        }

        @Override
        public boolean shouldRender() {
            // Both conditions must hold, so turning the feature off hides the whole panel even
            // though it stays registered in the sidebar.
            return super.shouldRender() &&
                    armorFeature.isEnabled();
        }
    }
}
