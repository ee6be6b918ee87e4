// Stand-in for Minecraft's StatusEffect.
package net.minecraft;

public class class_1291 {
    private final String translationKey;

    public class_1291(String translationKey) {
        this.translationKey = translationKey;
    }

    public String method_5567() {
        return translationKey;
    }

    public class_2561 method_5560() {
        return new class_2588(translationKey);
    }
}
