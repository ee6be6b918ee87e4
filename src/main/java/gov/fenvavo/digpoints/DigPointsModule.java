/*
 * Module with id "digpoints" that wires together compass integration, config, repository, commands
 * and features during init. It fetches the compass module, then creates its own compass item
 * manager and registers it there. Next it loads the config and builds the repository. Finally it
 * registers seven commands and three features that all share the same repository instance.
 */
package gov.fenvavo.digpoints;

import gov.fenvavo.digcompass.CompassModule;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.module.AbstractDigModule;
import gov.fenvavo.digmod.utils.IOUtils;
import gov.fenvavo.digpoints.commands.AddDigPointCommand;
import gov.fenvavo.digpoints.commands.ClearDigPointsCommand;
import gov.fenvavo.digpoints.commands.DigPointTpCommand;
import gov.fenvavo.digpoints.commands.ListDigPointsCommand;
import gov.fenvavo.digpoints.commands.RemoveDigPointCommand;
import gov.fenvavo.digpoints.commands.RenameDigPointCommand;
import gov.fenvavo.digpoints.commands.SendDigPointCommand;
import gov.fenvavo.digpoints.compass.DigPointCompassItemManager;
import gov.fenvavo.digpoints.features.DeathDigPointCreatorFeature;
import gov.fenvavo.digpoints.features.DigPointReceiverFeature;
import gov.fenvavo.digpoints.features.DigPointViewerFeature;
import gov.fenvavo.digpoints.model.DigPointsConfig;

import java.io.File;

public class DigPointsModule extends AbstractDigModule {

    private DigPointsConfig config;
    private DigPointRepository repository;
    private DigPointCompassItemManager compassItemManager;

    public DigPointsModule() {
        super("digpoints");
    }

    @Override
    public void init() {
        // This must run before the repository is created: DigPointRepository.init adds compass
        // items through getCompassItemManager, which would still be null otherwise.
        CompassModule compassModule = moduleManager.findModuleByClass(CompassModule.class);
        compassItemManager = new DigPointCompassItemManager(compassModule.getCompass());
        compassModule.getCompass().addCompassItemManager(compassItemManager);

        // The config is read before the commands and features are built, because
        // SendDigPointCommand and DigPointReceiverFeature take it in their constructors.
        config = readDigPointConfig();
        // Saved points live in digpoints.json inside the mod's save directory.
        repository = new DigPointRepository(this, new File(DigMod.getSaveDirectory(), DigPointsConstants.DIGPOINT_REPOSITORY));
        repository.init();

        registerCommand(new AddDigPointCommand(repository));
        registerCommand(new RemoveDigPointCommand(repository));
        registerCommand(new RenameDigPointCommand(repository));
        registerCommand(new SendDigPointCommand(repository, config));
        registerCommand(new ClearDigPointsCommand(repository));
        registerCommand(new ListDigPointsCommand(repository));
        registerCommand(new DigPointTpCommand(repository));

        registerFeature(new DeathDigPointCreatorFeature(repository));
        registerFeature(new DigPointReceiverFeature(repository, config));
        registerFeature(new DigPointViewerFeature(repository));
    }

    private DigPointsConfig readDigPointConfig() {
        // The config comes from a bundled resource under the "digmod" namespace, not from the save
        // directory.
        return IOUtils.readResourceAsJson(DigPointsConstants.DIGPOINT_CONFIG, DigPointsConfig.class);
    }

    public DigPointsConfig getConfig() {
        return config;
    }

    public DigPointRepository getRepository() {
        return repository;
    }

    public DigPointCompassItemManager getCompassItemManager() {
        return compassItemManager;
    }
}
