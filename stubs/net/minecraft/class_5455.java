// Stand-in for Minecraft's DynamicRegistryManager.
package net.minecraft;

public class class_5455 {
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<E>> key) {
        // The key is ignored here; Minecraft's looks the registry up by key.
        return (class_2378<E>) class_2378.field_25115;
    }
}
