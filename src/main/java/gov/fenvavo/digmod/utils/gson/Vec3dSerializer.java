/*
 * Writes a vector as a JSON object with keys x, y and z, each cast to int, which drops the
 * fraction toward zero: 2.9 becomes 2 and -2.9 becomes -2.
 */
package gov.fenvavo.digmod.utils.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.class_243;

public class Vec3dSerializer implements JsonSerializer<class_243> {
  @Override
  public JsonElement serialize(class_243 src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject root = new JsonObject();

    root.addProperty("x", (int) src.field_1352);
    root.addProperty("y", (int) src.field_1351);
    root.addProperty("z", (int) src.field_1350);

    return root;
  }
}
