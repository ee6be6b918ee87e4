// Stand-in for Minecraft's BufferBuilder: keeps the vertices of one draw, already transformed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    int mode;
    class_293 format;
    final List<float[]> vertices = new ArrayList<>();
    private float[] current;

    public void method_1328(int mode, class_293 format) {
        this.mode = mode;
        this.format = format;
        vertices.clear();
    }

    @Override
    public class_4588 method_22918(class_1159 matrix, float x, float y, float z) {
        float[] p = matrix.transform(x, y, z);
        current = new float[]{p[0], p[1], p[2], 0, 0};
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        current[3] = u;
        current[4] = v;
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        // The colour is dropped here, unlike Minecraft, which writes it into the vertex.
        return this;
    }

    @Override
    public void method_1344() {
        vertices.add(current);
    }

    public void method_1326() {
    }

    public boolean method_22893() {
        return !vertices.isEmpty();
    }
}
