// Stand-in for Minecraft's OrderedText: one wrapped line, visited character by character.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    boolean accept(class_5224 visitor);

    static class_5481 of(String text) {
        return visitor -> {
            for (int i = 0; i < text.length(); i++) {
                if (!visitor.accept(i, class_2583.field_24360, text.charAt(i))) {
                    return false;
                }
            }
            return true;
        };
    }
}
