// Stand-in for Blaze3D's RenderSystem: no-op state calls (no GL context exists here).
package com.mojang.blaze3d.systems;

import net.minecraft.class_4493;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void blendFunc(class_4493.class_4535 src, class_4493.class_4534 dst) {
    }

    public static void color4f(float r, float g, float b, float a) {
    }

    public static void defaultAlphaFunc() {
    }

    public static void defaultBlendFunc() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void disableAlphaTest() {
    }

    public static void enableAlphaTest() {
    }

    public static void disableBlend() {
    }

    public static void enableBlend() {
    }

    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void disableTexture() {
    }

    public static void enableTexture() {
    }

    public static void lineWidth(float width) {
    }

    /**
     * No matrix stack is kept here, so pushMatrix, translatef and scalef change nothing; Blaze3D's
     * calls alter the OpenGL matrices.
     */
    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void scalef(float x, float y, float z) {
    }

    public static void translatef(float x, float y, float z) {
    }

    public static void shadeModel(int mode) {
    }
}
