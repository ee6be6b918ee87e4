// Stand-in for Minecraft's Blocks, registered under the identifiers the client's commands take.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2246 {
    private class_2246() {
    }

    private static final Map<String, class_2248> BY_ID = new HashMap<>();

    public static final class_2248 field_10124 = register(new class_2248("air", true, false, 0));
    public static final class_2248 field_10340 = register(new class_2248("stone", false, true, 0));
    public static final class_2248 field_9983 = register(new class_2248("ladder", false, false, 0));
    public static final class_2248 field_10382 = register(new class_2248("water", false, false, 0));
    public static final class_2248 field_10030 = register(new class_2248("slime_block", false, true, 0));
    public static final class_2248 field_10164 = register(new class_2248("lava", false, false, 15));
    public static final class_2248 field_10336 = register(new class_2248("torch", false, false, 14));

    private static class_2248 register(class_2248 block) {
        BY_ID.put(block.id, block);
        return block;
    }

    /**
     * The block under the identifier; an unknown one becomes a plain solid block of that name.
     */
    public static class_2248 byId(String id) {
        return BY_ID.computeIfAbsent(id.replace("minecraft:", ""), name -> new class_2248(name, false, true, 0));
    }
}
