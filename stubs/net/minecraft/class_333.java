// Stand-in for Minecraft's NarratorManager: narrates nothing.
package net.minecraft;

public class class_333 {
    public static final class_2561 field_18967 = new class_2585("");
    public static final class_333 field_2054 = new class_333();

    public void method_19788(String text) {
    }
}
