/*
 * Key binding named "digConsole" with code 96 that opens a new DigConsoleScreen on each press. The
 * HUD element is fetched from its supplier when the key is pressed. The command history is passed
 * on as a supplier over DigMod.COMMAND_MANAGER, so the screen reads the list as it stands each
 * time it uses it.
 */
package gov.fenvavo.digconsole.keybinds;

import gov.fenvavo.digconsole.hud.DigConsoleHudElement;
import gov.fenvavo.digconsole.screen.DigConsoleScreen;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.keybinds.AbstractDigKeybind;

import java.util.List;
import java.util.function.Supplier;

public class DigConsoleKeybind extends AbstractDigKeybind {

        private final Supplier<DigConsoleHudElement> digConsoleHudElement;
        private final Supplier<List<String>> commandHistory;

        public DigConsoleKeybind(Supplier<DigConsoleHudElement> digConsoleHudElement) {
                super("digConsole", 96);
                this.digConsoleHudElement = digConsoleHudElement;
                this.commandHistory = DigMod.COMMAND_MANAGER::getCommandHistory;
        }

        @Override
        public void onKeyPressed() {
                mc.method_1507(new DigConsoleScreen(digConsoleHudElement.get(), commandHistory));
        }
}
