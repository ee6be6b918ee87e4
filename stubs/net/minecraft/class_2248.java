// Stand-in for Minecraft's Block: a name, whether it is air, solid or a light source.
package net.minecraft;

public class class_2248 {
    final String id;
    final boolean air;
    final boolean solid;
    final int luminance;
    private final class_2680 defaultState;

    public class_2248(String id, boolean air, boolean solid, int luminance) {
        this.id = id;
        this.air = air;
        this.solid = solid;
        this.luminance = luminance;
        this.defaultState = new class_2680(this);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return id;
    }
}
