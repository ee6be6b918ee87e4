// Stand-in for Minecraft's Vector4f.
package net.minecraft;

public class class_1162 {
    private float x;
    private float y;
    private float z;
    private float w;

    public class_1162(float x, float y, float z, float w) {
        method_23851(x, y, z, w);
    }

    public void method_23851(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public float method_4953() {
        return x;
    }

    public float method_4956() {
        return y;
    }

    public float method_4957() {
        return z;
    }

    public float method_23853() {
        return w;
    }
}
