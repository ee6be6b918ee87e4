/*
 * Holds the chat formats, the chat message prefix, the command argument pattern, and the digmod
 * sound identifiers with the sound events built from them.
 */
package gov.fenvavo.digmod.constants;

import java.util.regex.Pattern;

import net.minecraft.class_124;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

public final class DigModConstants {
    private DigModConstants() {
    }

    public static final class_124 DIGMOD_PRIMARY_FORMAT = class_124.field_1075;
    public static final class_124 DIGMOD_ACCENT_FORMAT = class_124.field_1065;
    public static final class_124 DIGMOD_ENABLED_FORMAT = class_124.field_1060;
    public static final class_124 DIGMOD_DISABLED_FORMAT = class_124.field_1061;
    /**
     * Errors share the disabled format, so both show in the same colour.
     */
    public static final class_124 DIGMOD_ERROR_FORMAT = class_124.field_1061;

    /**
     * Builds a bracketed "Dig" tag from the formats' string forms, with "Dig" in the primary
     * format, then appends field_1070 so the message text that follows starts from that format.
     */
    public static final String CHAT_MESSAGE_PREFIX =
            class_124.field_1080 + "[" + DIGMOD_PRIMARY_FORMAT + "Dig" + class_124.field_1080 + "] " + class_124.field_1070;

    /**
     * Group 1 is one argument: a quoted run, or a run without white space.
     */
    public static final Pattern ARGUMENT_PATTERN = Pattern.compile("(\"[^\"]*\"|'[^']*'|\\S+)");

    /**
     * All three identifiers use the digmod namespace; each sound event below wraps exactly one of
     * them.
     */
    public static final class_2960 DIGMOD_OOF_ID = new class_2960("digmod", "oof");
    public static final class_2960 DIGMOD_NUKE_ID = new class_2960("digmod", "nuke");
    public static final class_2960 DIGMOD_YAY_ID = new class_2960("digmod", "yay");

    public static final class_3414 OOF_SOUND_EVENT = new class_3414(DIGMOD_OOF_ID);
    public static final class_3414 NUKE_SOUND_EVENT = new class_3414(DIGMOD_NUKE_ID);
    public static final class_3414 YAY_SOUND_EVENT = new class_3414(DIGMOD_YAY_ID);
}
