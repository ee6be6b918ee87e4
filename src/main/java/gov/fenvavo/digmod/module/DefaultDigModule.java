/*
 * Builds the module named "digmod". Its init registers the built-in commands and then the
 * features, using the registration methods inherited from AbstractDigModule. Both lists are fixed
 * here. The only link between entries is that LedgeDetectorFeature receives the same LedgeFeature
 * instance that is registered just before it.
 */
package gov.fenvavo.digmod.module;

import gov.fenvavo.digmod.core.module.AbstractDigModule;
import gov.fenvavo.digmod.module.commands.AliasesCommand;
import gov.fenvavo.digmod.module.commands.ClearCommand;
import gov.fenvavo.digmod.module.commands.ColorsCommand;
import gov.fenvavo.digmod.module.commands.CommandsCommand;
import gov.fenvavo.digmod.module.commands.CoordsCommand;
import gov.fenvavo.digmod.module.commands.FeaturePropertiesCommand;
import gov.fenvavo.digmod.module.commands.FeaturesCommand;
import gov.fenvavo.digmod.module.commands.HelpCommand;
import gov.fenvavo.digmod.module.commands.KeybindsCommand;
import gov.fenvavo.digmod.module.commands.LoadFeaturePropertiesCommand;
import gov.fenvavo.digmod.module.commands.LoginCommand;
import gov.fenvavo.digmod.module.commands.ModulesCommand;
import gov.fenvavo.digmod.module.commands.ResetFeaturePropertiesCommand;
import gov.fenvavo.digmod.module.commands.ToggleFeatureCommand;
import gov.fenvavo.digmod.module.commands.VersionCommand;
import gov.fenvavo.digmod.module.features.hud.ArmorFeature;
import gov.fenvavo.digmod.module.features.hud.BiomeFeature;
import gov.fenvavo.digmod.module.features.hud.CoordinatesFeature;
import gov.fenvavo.digmod.module.features.hud.DebugInfoFeature;
import gov.fenvavo.digmod.module.features.hud.DimensionFeature;
import gov.fenvavo.digmod.module.features.hud.ElytraPitchFeature;
import gov.fenvavo.digmod.module.features.hud.FpsFeature;
import gov.fenvavo.digmod.module.features.hud.NotificationsFeature;
import gov.fenvavo.digmod.module.features.hud.PingFeature;
import gov.fenvavo.digmod.module.features.hud.PlayerLookAtFeature;
import gov.fenvavo.digmod.module.features.hud.RadialPlayersFeature;
import gov.fenvavo.digmod.module.features.hud.ServerInfoFeature;
import gov.fenvavo.digmod.module.features.hud.SlimesFeature;
import gov.fenvavo.digmod.module.features.hud.StatusEffectsFeature;
import gov.fenvavo.digmod.module.features.misc.DotCommandsFeature;
import gov.fenvavo.digmod.module.features.misc.LedgeDetectorFeature;
import gov.fenvavo.digmod.module.features.misc.LedgeFeature;
import gov.fenvavo.digmod.module.features.notifier.DiamondNotifierFeature;
import gov.fenvavo.digmod.module.features.notifier.FireResNotifierFeature;
import gov.fenvavo.digmod.module.features.visual.LightLevelViewerFeature;
import gov.fenvavo.digmod.module.features.visual.ProjectileViewerFeature;

public class DefaultDigModule extends AbstractDigModule {

    public DefaultDigModule() {
        super("digmod");
    }

    @Override
    public void init() {
        // Commands are registered before features on each call. Nothing here guards against a
        // second call, which would construct and register every command and feature again.
        registerCommands();
        registerFeatures();
    }

    /**
     * Creates one new instance of each command and passes it to the inherited registerCommand, in
     * the listed order. The group comments only label related commands.
     */
    protected void registerCommands() {
        registerCommand(new HelpCommand());
        registerCommand(new VersionCommand());
        registerCommand(new FeaturesCommand());
        registerCommand(new ToggleFeatureCommand());

        // feature config
        registerCommand(new FeaturePropertiesCommand());
        registerCommand(new ResetFeaturePropertiesCommand());
        registerCommand(new LoadFeaturePropertiesCommand());

        // keybinds
        registerCommand(new KeybindsCommand());

        // registered stuff
        registerCommand(new CommandsCommand());
        registerCommand(new ModulesCommand());
        registerCommand(new AliasesCommand());

        // world
        registerCommand(new CoordsCommand());

        // colors
        registerCommand(new ColorsCommand());

        // chat
        registerCommand(new ClearCommand());

        // accounts
        registerCommand(new LoginCommand());
    }

    /**
     * Creates and registers one instance of each feature in a fixed order. Like registerCommands
     * it is protected, so a subclass can override either list while init keeps the
     * commands-then-features order.
     */
    protected void registerFeatures() {
        // utility feature
        registerFeature(new NotificationsFeature());
        registerFeature(new PlayerLookAtFeature());
        registerFeature(new DotCommandsFeature());

        // hud info
        registerFeature(new FpsFeature());
        registerFeature(new CoordinatesFeature());
        registerFeature(new PingFeature());
        registerFeature(new BiomeFeature());
        registerFeature(new SlimesFeature());
        registerFeature(new ArmorFeature());
        registerFeature(new ServerInfoFeature());
        registerFeature(new DimensionFeature());
        registerFeature(new DebugInfoFeature());
        registerFeature(new ElytraPitchFeature());
        registerFeature(new StatusEffectsFeature());

        // ledge
        LedgeFeature ledge = new LedgeFeature();

        // The ledge feature must exist before the detector, because the detector's constructor
        // takes this exact instance. Registering it first keeps both entries pointing to one
        // shared object.
        registerFeature(ledge);
        // Passing a fresh LedgeFeature here would give the detector an object other than the
        // registered one.
        registerFeature(new LedgeDetectorFeature(ledge));

        // mod specific
        registerFeature(new LightLevelViewerFeature());
        // The notifier and viewer features follow the HUD group, and none of them takes
        // constructor arguments.
        registerFeature(new FireResNotifierFeature());
        registerFeature(new DiamondNotifierFeature());
        registerFeature(new ProjectileViewerFeature());

        // other players
        registerFeature(new RadialPlayersFeature());
    }
}
