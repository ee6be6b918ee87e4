package gov.fenvavo.digmod.module.features.visual;

import com.mojang.blaze3d.systems.RenderSystem;

import gov.fenvavo.digmod.api.event.EventRenderWorld;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;

import net.minecraft.class_1159;
import net.minecraft.class_1268;
import net.minecraft.class_1667;
import net.minecraft.class_1753;
import net.minecraft.class_1776;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1823;
import net.minecraft.class_1828;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4537;

import org.lwjgl.opengl.GL11;

/**
 * Draws a line overlay for a throwable or other applicable item held by the player. It works only
 * while the feature is enabled.
 */
public class ProjectileViewerFeature extends ToggleableDigFeature {
    private static final float LINE_WIDTH = 2;
    private static final int MAX_STEPS = 300;
    public static final String NAME = "projectileViewer";

    private class_1667 fakeArrowEntity;

    public ProjectileViewerFeature() {
        super(NAME, true);
    }

    @Override
    public void init() {
        subscribe(EventRenderWorld.class, this::onRenderWorld);
    }

    public void onRenderWorld(EventRenderWorld event) {
        if(!enabled()) {
            return;
        }

        // Depth test and depth writes are off so the line stays visible through blocks. Every
        // change here is reset after glEnd to fixed defaults, not to the values held before.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.lineWidth(LINE_WIDTH);
        RenderSystem.color4f(0, 1, 0, 0.75f);
        // glBegin must always be matched by the glEnd below. Nothing between them may return
        // early.
        GL11.glBegin(GL11.GL_LINES);

        class_1159 modelMatrix = event.matrix.method_23760().method_23761();
        class_287 bufferBuilder = class_289.method_1348().method_1349();
        renderProjectile(modelMatrix, bufferBuilder, event.camera);

        GL11.glEnd();

        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.color4f(1f, 1f, 1f, 1f);
        RenderSystem.lineWidth(1);
    }

    private void renderProjectile(class_1159 modelMatrix, class_287 bufferBuilder, class_4184 camera) {
        class_1799 item = getApplicableItem();

        if (item != null) {
            // Mode 0 is any other throwable, 1 is class_1753 and 2 is class_1828. The mode picks
            // the speed scale below and the values from getMult and getGravity.
            int mode = 0;

            if (item.method_7909() instanceof class_1753) {
                mode = 1;
            } else if (item.method_7909() instanceof class_1828) {
                mode = 2;
            }

            float yaw = mc.field_1724.field_6031;
            float pitch = mc.field_1724.field_5965;
            class_243 cameraPos = camera.method_19326();

            // The start point is moved 0.16 to the side of the camera along the yaw direction.
            double posX = cameraPos.method_10216() - (class_3532.method_15362(yaw / 180.0f * (float) Math.PI) * 0.16f);
            // The camera already sits at the eyes, so the start is just below it.
            double posY = cameraPos.method_10214() - 0.10000000149011612D;
            double posZ = cameraPos.method_10215() - (class_3532.method_15374(yaw / 180.0f * (float) Math.PI) * 0.16f);
            // Unit look vector from yaw and pitch. At yaw 0 and pitch 0 it is (0, 0, 1). Mode 1
            // keeps the full length and the other modes scale it to 0.4.
            double motionX = -class_3532.method_15374(yaw / 180.0f * (float) Math.PI) * class_3532.method_15362(pitch / 180.0f * (float) Math.PI) * (mode == 1 ? 1.0 : 0.4);
            double motionY = -class_3532.method_15374(pitch / 180.0f * (float) Math.PI) * (mode == 1 ? 1.0 : 0.4);
            double motionZ = class_3532.method_15362(yaw / 180.0f * (float) Math.PI) * class_3532.method_15362(pitch / 180.0f * (float) Math.PI) * (mode == 1 ? 1.0 : 0.4);

            float velocity;

             // A non-positive use count in mode 1 counts as full draw.
             if (mc.field_1724.method_6048() <= 0 && mode == 1) {
                 velocity = 1;
             } else {
                 // 72000 minus the remaining use count gives the ticks elapsed since use began.
                 velocity = class_1753.method_7722(72000 - mc.field_1724.method_6048());
             }
            // The throw leaves along the unit look vector at getMult, a bow's arrow at three times
            // the pull.
            double length = Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
            double speed = (mode == 1 ? velocity * 2 : 1) * getMult(mode) / length;
            motionX *= speed;
            motionY *= speed;
            motionZ *= speed;
            // Each step is one tick of flight: drag, then gravity, drawn as one line segment
            // relative to the camera, until the throw meets a block or the steps run out.
            for (int step = 0; step < MAX_STEPS; step++) {
                GL11.glVertex3f((float) (posX - cameraPos.method_10216()), (float) (posY - cameraPos.method_10214()), (float) (posZ - cameraPos.method_10215()));
                posX += motionX;
                posY += motionY;
                posZ += motionZ;
                GL11.glVertex3f((float) (posX - cameraPos.method_10216()), (float) (posY - cameraPos.method_10214()), (float) (posZ - cameraPos.method_10215()));
                if (!mc.field_1687.method_22347(new class_2338(posX, posY, posZ))) {
                    break;
                }
                motionX *= 0.99;
                motionY *= 0.99;
                motionZ *= 0.99;
                motionY -= getGravity(mode);
            }
        }
    }

    /**
     * The hand from method_6058 is checked first, then field_5808, then field_5810. The first
     * throwable wins. Returns null when no hand holds one.
     */
    private class_1799 getApplicableItem() {
        class_1799 itemStack = mc.field_1724.method_5998(mc.field_1724.method_6058());

        if (itemStack != null && isThrowable(itemStack.method_7909())) {
            return itemStack;
        } else {
            itemStack = mc.field_1724.method_5998(class_1268.field_5808);

            if (itemStack != null && isThrowable(itemStack.method_7909())) {
                return itemStack;
            } else {
                itemStack = mc.field_1724.method_5998(class_1268.field_5810);

                if (itemStack != null && isThrowable(itemStack.method_7909())) {
                    return itemStack;
                } else {
                    return null;
                }
            }
        }
    }

    private boolean isThrowable(class_1792 item) {
        return item instanceof class_4537
                || item instanceof class_1811
                || item instanceof class_1823
                || item instanceof class_1776;
    }

    /**
     * Mode 2 gives 0.5 and the other modes give 1.5.
     */
    private float getMult(int mode) {
        return mode == 2 ? 0.5f : 1.5f;
    }

    /**
     * Modes 1 and 2 give 0.05 and mode 0 gives 0.03.
     */
    private float getGravity(int mode) {
        return mode >= 1 ? 0.05f : 0.03f;
    }
}
