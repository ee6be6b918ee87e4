// Stand-in for Minecraft's Language: the game's own keys the mod borrows, the status effect
// names, and the translations of assets/digmod/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> translations = new HashMap<>();

    /**
     * Only these few game keys, the effect names and the mod's own files are known here, so any
     * other game key comes back unchanged, where Minecraft has its text.
     */
    private class_2477() {
        translations.put("gui.done", "Done");
        translations.put("gui.cancel", "Cancel");
        translations.put("gui.back", "Back");
        translations.put("selectServer.deleteButton", "Delete");
        translations.put("chat.editBox", "chat message");
        translations.put("narrator.select", "Selected: %s");
        for (String effect : class_1294.BY_ID.keySet()) {
            StringBuilder name = new StringBuilder();
            for (String word : effect.split("_")) {
                name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            translations.put("effect.minecraft." + effect, name.toString());
        }
        try {
            Enumeration<URL> files = class_2477.class.getClassLoader().getResources("assets/digmod/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    Map<String, String> file = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
                    translations.putAll(file);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized class_2477 method_10517() {
        if (instance == null) {
            instance = new class_2477();
        }
        return instance;
    }

    public String method_4679(String key) {
        return translations.getOrDefault(key, key);
    }
}
