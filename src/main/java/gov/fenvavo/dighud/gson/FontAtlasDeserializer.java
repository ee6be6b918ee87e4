/*
 * Turns a JSON object back into a FontAtlas by reading the keys "font", "atlas", "size",
 * "fontHeight" and "spaceWidth", the same keys the matching serializer writes. Nested values go
 * through the Gson context. The character map is turned into an array with
 * FontAtlas.fromCharacterDataMap before the atlas is built.
 */
package gov.fenvavo.dighud.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import gov.fenvavo.dighud.font.FontAtlas;
import gov.fenvavo.dighud.font.FontDescription;

import java.awt.Dimension;
import java.lang.reflect.Type;
import java.util.Map;

public class FontAtlasDeserializer implements JsonDeserializer<FontAtlas>
{
    @Override
    public FontAtlas deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        JsonObject root = json.getAsJsonObject();
        FontDescription font = context.deserialize(root.get("font"), FontDescription.class);
        // The anonymous TypeToken subclass keeps the full Map<Integer, CharacterData> type, which
        // erasure would otherwise lose, so Gson can build typed keys and values.
        Type characterDataType = new TypeToken<Map<Integer, FontAtlas.CharacterData>>()
        {
        }.getType();
        Map<Integer, FontAtlas.CharacterData> characterData = context.deserialize(root.get("atlas"), characterDataType);
        FontAtlas.CharacterData[] characters = FontAtlas.fromCharacterDataMap(characterData);
        Dimension size = context.deserialize(root.get("size"), Dimension.class);
        // If a key is absent, Gson's get returns null, so getAsInt throws a NullPointerException.
        int fontHeight = root.get("fontHeight").getAsInt();
        int spaceWidth = root.get("spaceWidth").getAsInt();
        return new FontAtlas(font, characters, fontHeight, spaceWidth, size, null);
    }
}
