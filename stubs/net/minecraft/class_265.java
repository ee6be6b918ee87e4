// Stand-in for Minecraft's VoxelShape: empty or the full cube.
package net.minecraft;

public class class_265 {
    static final class_265 EMPTY = new class_265(null);
    static final class_265 FULL = new class_265(new class_238(0, 0, 0, 1, 1, 1));

    private final class_238 box;

    private class_265(class_238 box) {
        this.box = box;
    }

    public boolean method_1110() {
        return box == null;
    }

    public class_238 method_1107() {
        return box;
    }
}
