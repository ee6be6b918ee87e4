package gov.fenvavo.digmod.api.event;

import gov.fenvavo.tukio.Event;

import net.minecraft.class_1313;
import net.minecraft.class_243;

/**
 * Published before the sneaking adjustment of a move; the movement replaces the adjusted one only
 * when shouldOverwrite is set.
 */
public class EventPlayerMove implements Event {
    public final class_243 movement;
    public final class_1313 type;
    public boolean overwrite;

    public EventPlayerMove(class_243 movement, class_1313 type) {
        this.movement = movement;
        this.type = type;
    }

    public class_243 getMovement() {
        return movement;
    }

    public boolean shouldOverwrite() {
        return overwrite;
    }
}
