// Stand-in for Minecraft's TextureManager: remembers the bound texture. The mod's textures are
// blank placeholders; only their identifiers matter here.
package net.minecraft;

public class class_1060 {
    static class_2960 bound;

    public void method_22813(class_2960 id) {
        bound = id;
    }

    public class_1044 method_4619(class_2960 id) {
        return new class_1044();
    }
}
