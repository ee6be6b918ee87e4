/*
 * Writes a FontAtlas as a JSON object with five keys, which the deserializer reads back. The
 * character bounds are turned into a map with FontAtlas.toCharacterDataMap before Gson serializes
 * them.
 */
package gov.fenvavo.dighud.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import gov.fenvavo.dighud.font.FontAtlas;

import java.lang.reflect.Type;

public class FontAtlasSerializer implements JsonSerializer<FontAtlas>
{
    @Override
    public JsonElement serialize(FontAtlas src, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonObject root = new JsonObject();
        root.add("font", context.serialize(src.getFontDescription()));
        // Stored as a map, not as the array the atlas holds.
        root.add("atlas", context.serialize(FontAtlas.toCharacterDataMap(src.getCharacterBounds())));
        root.add("size", context.serialize(src.getSize()));
        root.addProperty("fontHeight", src.getFontHeight());
        root.addProperty("spaceWidth", src.getSpaceWidth());
        return root;
    }
}
