// Stand-in for Minecraft's TranslatableText: the key's translation, formatted with the arguments.
package net.minecraft;

public class class_2588 implements class_2561 {
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        String translation = class_2477.method_10517().method_4679(key);
        if (args.length == 0) {
            return translation;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof class_5348 ? ((class_5348) args[i]).getString() : args[i];
        }
        // Here String.format, which throws on unreadable patterns, replaces Minecraft's own
        // placeholder parsing.
        return String.format(translation, shown);
    }

    @Override
    public String toString() {
        return getString();
    }
}
