// Stand-in for Minecraft's BossBarS2CPacket: adds a boss bar.
package net.minecraft;

import java.util.UUID;

public class class_2629 implements class_2596<class_634> {
    final UUID uuid;
    final class_2561 name;

    public class_2629(UUID uuid, class_2561 name) {
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public void method_11054(class_634 handler) {
        handler.onBossBar(this);
    }
}
