// Stand-in for Minecraft's InputUtil: a key press here is instantaneous, so no key is held.
package net.minecraft;

public class class_3675 {
    public static boolean method_15987(long handle, int code) {
        return false;
    }

    public enum class_307 {
        field_1668
    }
}
