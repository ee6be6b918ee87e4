// Stand-in for Minecraft's Scoreboard: no objective is shown.
package net.minecraft;

public class class_269 {
    public class_266 method_1189(int slot) {
        return null;
    }
}
