// Stand-in for Minecraft's DebugRenderer: the world render pass calls render with its matrices
// and the camera position.
package net.minecraft;

public class class_863 {
    public void render(class_4587 matrices, class_4597.class_4598 vertexConsumers, double cameraX, double cameraY, double cameraZ) {
    }
}
