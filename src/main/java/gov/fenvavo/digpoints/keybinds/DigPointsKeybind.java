/*
 * Registers a key under the name "digPoints" with code 78 through the base class. Each press
 * builds a DigPointsScreen with a null parent and the repository the supplier returns at that
 * moment, and passes it to mc.method_1507.
 */
package gov.fenvavo.digpoints.keybinds;

import gov.fenvavo.digmod.core.keybinds.AbstractDigKeybind;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.screen.DigPointsScreen;

import java.util.function.Supplier;

public class DigPointsKeybind extends AbstractDigKeybind {
    private final Supplier<DigPointRepository> digPointsRepository;

    public DigPointsKeybind(Supplier<DigPointRepository> digPointsRepository) {
        super("digPoints", 78);
        this.digPointsRepository = digPointsRepository;
    }

    @Override
    public void onKeyPressed() {
        mc.method_1507(new DigPointsScreen(null, this.digPointsRepository.get()));
    }
}
