/*
 * Reads and writes files, classpath resources and JSON for the mod. readFile turns any read
 * failure into a caller-given default, and readResourceAsJson turns one into null and logs it.
 * digGson builds the Gson used for saved data. Its TypedValueMapFactory stores each value of a
 * name-to-Object map together with its runtime class name, so values such as a Long seed are
 * rebuilt with their own type instead of Gson's generic guess.
 */
package gov.fenvavo.digmod.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.utils.gson.ReshuffledListDeserializer;
import gov.fenvavo.digmod.utils.gson.Vec3dSerializer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_243;
import net.minecraft.class_2960;

import org.apache.logging.log4j.Level;

/**
 * It implements DigModContext only so that its mc constant can be named without qualification
 * inside the static methods; the class has no other interface members of its own.
 */
public class IOUtils implements DigModContext {
    /**
     * The private constructor keeps the class a holder of static helpers only.
     */
    private IOUtils() {
    }

    public static File getRunDirectory() {
        return mc.field_1697;
    }

    /**
     * The file's lines joined by the separator, or the default when it can't be read.
     */
    public static String readFile(File file, String defaultValue, String lineSeparator) {
        try {
            // readAllLines drops line terminators, so lines "a" and "b" joined with "\n" give
            // "a\nb". An empty file gives "", not the default.
            return String.join(lineSeparator, Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A missing file or bytes that are not valid UTF-8 both raise IOException subclasses
            // and end up here.
            return defaultValue;
        }
    }

    /**
     * Writes class_243 as x y z and LocalDateTime as ISO text, and reads them back. A map of names
     * to values (the feature properties) keeps each value's type: it is written as the value under
     * its class name.
     */
    public static Gson digGson() {
        // Each call builds a new Gson. For class_243 a serializer and a separate deserializer are
        // registered, and Gson combines them: when one of them lacks a direction, it delegates
        // that direction to the other.
        return new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(class_243.class, new Vec3dSerializer())
                .registerTypeAdapter(class_243.class, (JsonDeserializer<class_243>) (json, type, context) -> {
                    // The deserializer expects an object with x, y and z members. If one of them
                    // is absent, get returns null and the getAsDouble call throws.
                    JsonObject pos = json.getAsJsonObject();
                    return new class_243(pos.get("x").getAsDouble(), pos.get("y").getAsDouble(), pos.get("z").getAsDouble());
                })
                .registerTypeAdapter(LocalDateTime.class, (JsonSerializer<LocalDateTime>) (src, type, context) -> new JsonPrimitive(src.toString()))
                .registerTypeAdapter(LocalDateTime.class, (JsonDeserializer<LocalDateTime>) (json, type, context) -> LocalDateTime.parse(json.getAsString()))
                .registerTypeAdapterFactory(new TypedValueMapFactory())
                .create();
    }

    public static <T> T readResourceAsJson(class_2960 identifier, Class<T> type) {
        // This Gson is built per call and only knows how to read ReshuffledList, with its elements
        // taken as strings. It does not carry the class_243, LocalDateTime or typed-map handling
        // of digGson.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ReshuffledList.class, new ReshuffledListDeserializer<>(JsonElement::getAsString))
                .create();
        return readResourceAsJson(gson, identifier, type);
    }

    public static <T> T readResourceAsJson(Gson gson, class_2960 identifier, Class<T> type) {
        // The path starts with a slash, so getResourceAsStream resolves it from the classpath root
        // as /assets/<method_12836>/<method_12832>.
        String path = "/assets/" + identifier.method_12836() + "/" + identifier.method_12832();
        try (InputStream stream = IOUtils.class.getResourceAsStream(path)) {
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                // Both resources are closed by the try-with-resources blocks. Gson's unchecked
                // parse exceptions are not caught here and reach the caller.
                return gson.fromJson(reader, type);
            }
        } catch (IOException e) {
            // Only IOException is handled: it is logged with the resource path and the method
            // returns null, so callers must check for null.
            DigMod.log(Level.ERROR, "Unable to read resource " + path + ": " + e.getMessage());
            return null;
        }
    }

    private static class TypedValueMapFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Returning null tells Gson this factory does not handle the type, so other adapters
            // are used. Only Map types qualify, and only raw maps or maps whose value type is
            // exactly Object.
            if (!Map.class.isAssignableFrom(typeToken.getRawType()) || !holdsObjects(typeToken.getType())) {
                return null;
            }
            // The cast assumes the map keys are Strings, since each key is used directly as a JSON
            // member name.
            return (TypeAdapter<T>) new TypeAdapter<Map<String, Object>>() {
                @Override
                public void write(JsonWriter out, Map<String, Object> map) throws IOException {
                    JsonObject root = new JsonObject();
                    // Each entry is wrapped in an object keyed by the value's class name. For
                    // example, {seed=12345L} is written as {"seed":{"java.lang.Long":12345}}.
                    map.forEach((name, value) -> {
                        JsonObject typed = new JsonObject();
                        // A null value is written as an empty object {}. The reader turns that
                        // back into null because its inner loop never runs.
                        if (value != null) {
                            typed.add(value.getClass().getName(), gson.toJsonTree(value));
                        }
                        root.add(name, typed);
                    });
                    // The tree is written through the caller's writer, so the pretty-printing set
                    // up by digGson applies.
                    gson.toJson(root, out);
                }

                @Override
                public Map<String, Object> read(JsonReader in) throws IOException {
                    // LinkedHashMap keeps the entries in the order they appear in the file.
                    Map<String, Object> map = new LinkedHashMap<>();
                    JsonObject root = gson.fromJson(in, JsonObject.class);
                    for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                        Object value = null;
                        // Each inner object is expected to hold a single class-name member. If
                        // there are several, the last one read wins.
                        for (Map.Entry<String, JsonElement> typed : entry.getValue().getAsJsonObject().entrySet()) {
                            try {
                                // Deserializing against the recorded class keeps a Long as a Long.
                                // Gson's plain Object handling would instead read every JSON
                                // number as a Double.
                                value = gson.fromJson(typed.getValue(), Class.forName(typed.getKey()));
                            } catch (ClassNotFoundException e) {
                                // A class name that cannot be loaded fails the whole read, instead
                                // of dropping that single entry.
                                throw new JsonParseException("Unknown type " + typed.getKey());
                            }
                        }
                        map.put(entry.getKey(), value);
                    }
                    return map;
                }
            };
        }

        private static boolean holdsObjects(Type type) {
            // Index 1 is the map's value type. Map<String, Object> passes, Map<String, Long> does
            // not, and a raw Map, which is not a ParameterizedType, passes.
            return !(type instanceof ParameterizedType) || ((ParameterizedType) type).getActualTypeArguments()[1] == Object.class;
        }
    }
}
