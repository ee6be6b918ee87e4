// Stand-in for Minecraft's DimensionType: the keys of the three dimensions.
package net.minecraft;

public class class_2874 {
    public static final class_5321<class_2874> field_24753 = new class_5321<>(new class_2960("overworld"));
    public static final class_5321<class_2874> field_24754 = new class_5321<>(new class_2960("the_nether"));
    public static final class_5321<class_2874> field_24755 = new class_5321<>(new class_2960("the_end"));
}
