// Stand-in for Minecraft's Matrix4f: a 4x4 matrix, row-major.
package net.minecraft;

public class class_1159 {
    final float[] m = new float[16];

    /**
     * Starts as the identity matrix, unlike Minecraft's Matrix4f, whose no-argument constructor
     * leaves every entry zero.
     */
    public class_1159() {
        m[0] = m[5] = m[10] = m[15] = 1;
    }

    class_1159(class_1159 other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    void multiply(float[] o) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += m[i * 4 + k] * o[k * 4 + j];
                }
                r[i * 4 + j] = sum;
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }

    float[] transform(float x, float y, float z) {
        return new float[]{
                m[0] * x + m[1] * y + m[2] * z + m[3],
                m[4] * x + m[5] * y + m[6] * z + m[7],
                m[8] * x + m[9] * y + m[10] * z + m[11]};
    }
}
