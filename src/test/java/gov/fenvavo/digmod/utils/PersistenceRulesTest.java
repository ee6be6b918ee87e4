package gov.fenvavo.digmod.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.fenvavo.digmod.api.event.EventDigMessage;
import gov.fenvavo.digmod.core.DigMessage;
import gov.fenvavo.tukio.EventManager;

import java.io.File;
import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/**
 * The rules that saving and the event bus rest on.
 */
class PersistenceRulesTest {

    @Test
    void propertyValuesKeepTheirTypesThroughTheFile() {
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("enabled", true);
        properties.put("count", 3);
        properties.put("seed", 12345L);
        properties.put("width", 160.0);
        properties.put("scale", 0.5f);
        properties.put("name", "home");
        properties.put("pos", new class_243(1, 64, -3));
        Gson gson = IOUtils.digGson();
        Type type = new TypeToken<Map<String, Object>>() {}.getType();

        Map<String, Object> read = gson.fromJson(gson.toJson(properties), type);

        assertEquals(Integer.class, read.get("count").getClass());
        assertEquals(12345L, read.get("seed"));
        assertEquals(0.5f, read.get("scale"));
        assertEquals(160.0, read.get("width"));
        assertEquals(true, read.get("enabled"));
        assertEquals("home", read.get("name"));
        assertEquals(-3.0, ((class_243) read.get("pos")).field_1350);
    }

    @Test
    void timestampsAndMissingFilesReadBack() {
        LocalDateTime time = LocalDateTime.of(2026, 12, 18, 12, 30, 5);
        Gson gson = IOUtils.digGson();

        assertEquals(time, gson.fromJson(gson.toJson(time), LocalDateTime.class));
        assertEquals("none", IOUtils.readFile(new File("no/such/file.json"), "none", "\n"));
    }

    @Test
    void subscribersGetEventsInOrderEvenOnceCancelled() {
        EventManager events = new EventManager();
        List<String> seen = new ArrayList<>();
        events.subscribe(EventDigMessage.class, event -> {
            seen.add("first");
            event.setCancelled(true);
        });
        events.subscribe(EventDigMessage.class, event -> seen.add("second " + event.isCancelled()));

        events.publish(new EventDigMessage(new DigMessage(DigMessage.Type.INFO, "hi")));

        assertEquals(List.of("first", "second true"), seen);
    }
}
