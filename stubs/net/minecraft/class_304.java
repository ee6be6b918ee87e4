// Stand-in for Minecraft's KeyBinding: counts the presses of its key until they are read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    private final int code;
    private final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public static void register(class_304 keyBinding) {
        ALL.add(keyBinding);
    }

    /**
     * Counts a press for every binding of the key; false when none is bound to it.
     */
    public static boolean press(int code) {
        boolean bound = false;
        for (class_304 keyBinding : ALL) {
            if (keyBinding.code == code) {
                keyBinding.timesPressed++;
                bound = true;
            }
        }
        return bound;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        // Always false here, while Minecraft reports whether the key is held down.
        return false;
    }

    public class_2561 method_16007() {
        String name;
        // Only letters, F1 to F25 and the backtick get names, where Minecraft names every key.
        if (code >= 65 && code <= 90) {
            name = String.valueOf((char) code);
        } else if (code >= 290 && code <= 314) {
            name = "F" + (code - 289);
        } else if (code == 96) {
            name = "`";
        } else {
            name = "Key " + code;
        }
        return new class_2585(name);
    }
}
