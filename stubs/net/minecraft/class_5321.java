// Stand-in for Minecraft's RegistryKey.
package net.minecraft;

public class class_5321<T> {
    private final class_2960 value;

    public class_5321(class_2960 value) {
        this.value = value;
    }

    public class_2960 method_29177() {
        return value;
    }

    /**
     * Ignores the registry, which Minecraft's keys also hold.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321 && ((class_5321<?>) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
