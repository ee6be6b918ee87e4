// Stand-in for Minecraft's InGameHud: draws the boss bars and the status effect icons at the top
// right; holds the chat.
package net.minecraft;

import java.util.UUID;

/**
 * Ignores the type and sender, so every message reaches the chat; Minecraft routes game-info
 * messages to the action bar.
 */
public class class_329 extends class_332 {
    private final class_310 client;
    private final class_337 bossBarHud = new class_337();
    private final class_338 chatHud = new class_338();

    public class_329(class_310 client) {
        this.client = client;
    }

    public class_337 method_1740() {
        return bossBarHud;
    }

    public class_338 method_1743() {
        return chatHud;
    }

    public void method_1755(class_2556 type, class_2561 message, UUID sender) {
        chatHud.method_1812(message);
    }

    public void method_1753(class_4587 matrices, float tickDelta) {
        bossBarHud.method_1796(matrices);
        method_18358(matrices);
    }

    protected void method_18358(class_4587 matrices) {
        int x = client.method_22683().method_4486();
        for (class_1293 effect : client.field_1724.method_6026()) {
            x -= 25;
            client.method_1531().method_22813(new class_2960("textures/mob_effect/" + effect.method_5579().method_5567().replace("effect.minecraft.", "") + ".png"));
            method_25302(matrices, x, 1, 141, 166, 24, 24);
        }
    }
}
