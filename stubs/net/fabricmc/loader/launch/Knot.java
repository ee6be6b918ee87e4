// Stand-in for Fabric Loader's launcher (Knot): reads fabric.mod.json, bootstraps Mixin with the
// mod's mixin config, and starts the game through one Mixin-transforming class loader. The game
// calls back into start() from its client's constructor to run the mods' `main` entrypoints.
package net.fabricmc.loader.launch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Knot {
    static KnotClassLoader classLoader;
    private static JsonObject modJson;

    private Knot() {
    }

    public static void main(String[] args) throws Exception {
        // Only the first fabric.mod.json on the class path is read, so a single mod loads; Fabric
        // Loader finds and reads every mod's metadata.
        try (Reader reader = new InputStreamReader(Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            modJson = new Gson().fromJson(reader, JsonObject.class);
        }
        List<URL> classPath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.add(toUrl(entry));
        }
        classLoader = new KnotClassLoader(classPath.toArray(new URL[0]), Knot.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(classLoader);

        MixinBootstrap.init();
        for (JsonElement config : modJson.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        classLoader.setTransformer(MixinServiceKnot.transformerFactory.createTransformer());

        Class<?> gameMain = classLoader.loadClass("net.minecraft.client.main.Main");
        gameMain.getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static URL toUrl(String path) {
        try {
            return new File(path).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Runs the `main` entrypoints that fabric.mod.json names, in their order.
     */
    public static void start() {
        try {
            for (JsonElement entrypoint : modJson.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                // Each entry must name a class with a public no-argument constructor; Fabric
                // Loader also accepts forms such as Class::method.
                Class<?> initializer = Class.forName(entrypoint.getAsString(), true, classLoader);
                ((ModInitializer) initializer.getConstructor().newInstance()).onInitialize();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to run an entrypoint", e);
        }
    }
}
