// Stand-in for Minecraft's Camera: at the camera entity's eyes.
package net.minecraft;

public class class_4184 {
    public class_243 method_19326() {
        class_1297 entity = class_310.method_1551().field_1719;
        return entity.method_5836(1.0F);
    }
}
