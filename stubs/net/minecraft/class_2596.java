// Stand-in for Minecraft's Packet: the client's network handler applies what arrives.
package net.minecraft;

public interface class_2596<T> {
    default void method_11054(T listener) {
    }
}
