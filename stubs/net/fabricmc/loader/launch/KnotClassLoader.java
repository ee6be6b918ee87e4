// Stand-in for Fabric Loader's Knot class loader: loads the game, Fabric API and mod classes
// itself (child first) and hands each one's bytes to Mixin before defining it. Mixin, ASM, the
// loader and the JDK come from the parent.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class KnotClassLoader extends URLClassLoader {
    private static final String[] CHILD_FIRST = {"net.minecraft.", "com.mojang.", "net.fabricmc.fabric.", "org.lwjgl.", "gov.fenvavo."};

    static {
        registerAsParallelCapable();
    }

    private IMixinTransformer transformer;

    public KnotClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    void setTransformer(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    static boolean isChildFirst(String name) {
        for (String prefix : CHILD_FIRST) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    byte[] readClass(String name) throws IOException {
        try (InputStream stream = getResourceAsStream(name.replace('.', '/') + ".class")) {
            return stream == null ? null : stream.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isChildFirst(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes;
                try {
                    bytes = readClass(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                // Fabric Loader also strips classes and members whose @Environment names the other
                // side; here Mixin gets the bytes exactly as read.
                if (transformer != null) {
                    bytes = transformer.transformClassBytes(name, name, bytes);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }
}
