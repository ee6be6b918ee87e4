/*
 * Module registered under the name "compass". init creates one CompassImpl, adds it to the HUD's
 * top-centre area and registers two features that share that instance; getCompass returns null
 * until init has run.
 */
package gov.fenvavo.digcompass;

import gov.fenvavo.digcompass.core.Compass;
import gov.fenvavo.digcompass.features.CompassFeature;
import gov.fenvavo.digcompass.features.PlayerCompassFeature;
import gov.fenvavo.digmod.core.module.AbstractDigModule;

public class CompassModule extends AbstractDigModule {
    private Compass compass;

    public CompassModule() {
        super("compass");
    }

    @Override
    public void init() {
        compass = new CompassImpl();
        digHud.getTopCenter().addElement(compass);
        registerFeature(new CompassFeature(compass));
        registerFeature(new PlayerCompassFeature(compass));
    }

    public Compass getCompass() {
        return compass;
    }
}
