// Stand-in for Minecraft's BossBarHud: the bars by id, each drawn as its name at the top.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_337 {
    private final Map<UUID, class_345> field_2060 = new LinkedHashMap<>();

    /**
     * Each packet adds or replaces a bar; Minecraft removes or updates bars by packet type.
     */
    public void method_1795(class_2629 packet) {
        field_2060.put(packet.uuid, new class_345(packet.name));
    }

    public void method_1796(class_4587 matrices) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        int y = 3;
        for (class_345 bar : field_2060.values()) {
            int width = textRenderer.method_27525(bar.method_5414());
            textRenderer.method_30881(matrices, bar.method_5414(), class_310.method_1551().method_22683().method_4486() / 2f - width / 2f, y, -1);
            y += 19;
        }
    }

    public void method_1801() {
        field_2060.clear();
    }
}
