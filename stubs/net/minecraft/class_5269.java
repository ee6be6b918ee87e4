// Stand-in for Minecraft's WorldProperties.
package net.minecraft;

public class class_5269 {
    public boolean method_152() {
        return false;
    }
}
