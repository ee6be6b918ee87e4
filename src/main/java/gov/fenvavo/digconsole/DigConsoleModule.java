/*
 * Module registered under the id "digconsole". init builds the single console HUD element and
 * hands it to the appender feature, so getDigConsoleHudElement returns null until init has run.
 */
package gov.fenvavo.digconsole;

import gov.fenvavo.digconsole.features.DigConsoleAppenderFeature;
import gov.fenvavo.digconsole.hud.DigConsoleHudElement;
import gov.fenvavo.digmod.core.module.AbstractDigModule;

public class DigConsoleModule extends AbstractDigModule {

        private DigConsoleHudElement digConsoleHudElement;

        public DigConsoleModule() {
                super("digconsole");
        }

        @Override
        public void init() {
                digConsoleHudElement = new DigConsoleHudElement();
                registerFeature(new DigConsoleAppenderFeature(digConsoleHudElement));
        }

        public DigConsoleHudElement getDigConsoleHudElement() {
                return digConsoleHudElement;
        }
}
