/*
 * Saves each feature's properties as one JSON file in a "features" folder under the mod's save
 * directory. init() must run first because it sets the directory that every load and save resolves
 * against. Loading reads the file as text, parses it with Gson into a name-to-value map, and
 * passes that map to the feature; saving writes the feature's map back to the same path. A missing
 * file is skipped, and read or write failures are logged, not thrown.
 */
package gov.fenvavo.digmod.core.feature.property;

import com.google.gson.reflect.TypeToken;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.core.feature.DigFeature;
import gov.fenvavo.digmod.utils.IOUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import org.apache.logging.log4j.Level;

public class DigFeaturePropertyStreamer implements Initializable {

  private static final String PROPERTY_DIRECTORY_NAME = "features";

  private File directory;

  public void init() {
    directory = new File(DigMod.getSaveDirectory(), PROPERTY_DIRECTORY_NAME);
    // mkdir creates only this last folder, not any missing parents, and leaves an existing folder
    // as it is.
    directory.mkdir();
  }

  public void loadDigFeatureProperties(Iterable<DigFeature> features) {
    for (DigFeature feature : features) {
      loadDigFeatureProperties(feature);
    }
  }

  public void loadDigFeatureProperties(DigFeature digFeature) {
    File file = new File(directory, toFileName(digFeature));

    // A feature with no saved file keeps its current property values.
    if (file.exists()) {
      try {
        String fileContents = IOUtils.readFile(file, null, "\n");
        // The anonymous TypeToken subclass keeps the full generic Map<String, Object> type at
        // runtime, so Gson can build a map from the JSON.
        Type propertiesType = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> properties = IOUtils.digGson().fromJson(fileContents, propertiesType);
        digFeature.setPropertiesFromMap(properties);
      } catch (Exception e) {
        DigMod.log(Level.ERROR, "Unable to read properties: " + e.getMessage());
      }
    }
  }

  public void saveDigFeatureProperties(Iterable<DigFeature> features) {
    for (DigFeature feature : features) {
      saveDigFeatureProperties(feature);
    }
  }

  public void saveDigFeatureProperties(DigFeature digFeature) {
    // FileWriter creates or truncates the file, and try-with-resources closes it even if writing
    // the JSON fails partway.
    try (FileWriter fileWriter = new FileWriter(getDigFeaturePropertyFile(digFeature))) {
      IOUtils.digGson().toJson(digFeature.getPropertiesAsMap(), fileWriter);
    } catch (IOException e) {
      DigMod.log(Level.ERROR, "Unable to write properties: " + e.getMessage());
    }
  }

  public File getDigFeaturePropertyFile(DigFeature digFeature) {
    return new File(directory, toFileName(digFeature));
  }

  private String toFileName(DigFeature digFeature) {
    // For example, "Light Level" becomes light_level.json; only spaces are replaced, so names that
    // differ only in case, or in a space versus an underscore, share one file.
    String name = digFeature.name().toLowerCase().replaceAll(" ", "_");
    return String.format("%s.json", name);
  }
}
