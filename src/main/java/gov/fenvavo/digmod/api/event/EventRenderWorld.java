/*
 * Hands listeners the matrix stack and camera of one world render; both fields are final and set
 * by the constructor.
 */
package gov.fenvavo.digmod.api.event;

import gov.fenvavo.tukio.Event;

import net.minecraft.class_4184;
import net.minecraft.class_4587;

public class EventRenderWorld implements Event {
    public final class_4587 matrix;
    public final class_4184 camera;

    public EventRenderWorld(class_4587 matrix, class_4184 camera) {
        this.matrix = matrix;
        this.camera = camera;
    }
}
