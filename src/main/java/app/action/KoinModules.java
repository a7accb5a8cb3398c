/*
 * A static holder of the app's four Koin modules, built in the order base, channel view models,
 * other view models, server.
 */
package app.action;

import org.koin.core.module.Module;

/**
 * The four modules are built once, when the class is first used. If any setup throws, class
 * initialisation fails and every field of this class becomes unusable.
 */
public abstract class KoinModules {
    /**
     * The fields are final, so each is assigned exactly once, in the static block.
     */
    public static final Module baseModule;
    public static final Module channelViewModels;
    public static final Module otherViewModels;
    public static final Module serverModule;

    // Each module starts from new Module(false) and is then set up by its own setup object
    static {
        // Each field is assigned only after its setup call returns, so a field never holds a
        // module that is only partly set up.
        Module base = new Module(false);
        BaseModuleSetup.INSTANCE.invoke(base);
        baseModule = base;
        Module channel = new Module(false);
        ModuleSetup.CHANNEL_VIEW_MODELS.invoke(channel);
        channelViewModels = channel;
        Module other = new Module(false);
        ModuleSetup.OTHER_VIEW_MODELS.invoke(other);
        otherViewModels = other;
        Module server = new Module(false);
        ModuleSetup.SERVER.invoke(server);
        serverModule = server;
    }
}
