// Stand-in for Minecraft's LiteralText.
package net.minecraft;

public class class_2585 implements class_2561 {
    private final String text;

    public class_2585(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    /**
     * Returns the bare text, unlike Minecraft's LiteralText, which also prints siblings and style.
     */
    @Override
    public String toString() {
        return text;
    }
}
