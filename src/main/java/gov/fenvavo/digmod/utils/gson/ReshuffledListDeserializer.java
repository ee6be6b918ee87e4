/*
 * Builds a ReshuffledList from a JSON array by running each array element through a
 * caller-supplied function.
 */
package gov.fenvavo.digmod.utils.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import gov.fenvavo.digmod.utils.ReshuffledList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ReshuffledListDeserializer<T> implements JsonDeserializer<ReshuffledList<T>> {

  private final Function<JsonElement, T> elementDeserializer;

  public ReshuffledListDeserializer(Function<JsonElement, T> elementDeserializer) {
    this.elementDeserializer = elementDeserializer;
  }

  @Override
  public ReshuffledList<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // Gson's getAsJsonArray throws when the input is not an array, so an object or primitive fails
    // here.
    JsonArray array = json.getAsJsonArray();
    List<T> list = new ArrayList<>();
    for (JsonElement element : array) {
      T object = elementDeserializer.apply(element);
      // Elements the function maps to null are dropped, so [a, b, c] with b mapping to null yields
      // two entries.
      if (object != null) {
        list.add(object);
      }
    }

    return new ReshuffledList<>(list);
  }
}
