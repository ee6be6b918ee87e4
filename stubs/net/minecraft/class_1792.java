// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    public int maxDamage;

    public class_1792 damageable(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }
}
