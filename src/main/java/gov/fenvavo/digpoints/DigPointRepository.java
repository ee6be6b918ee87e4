/*
 * Keeps the in-memory list of digPoints, loads it from a JSON file with Gson and writes it back.
 * Each add, remove and clear is mirrored onto the module's compass item manager, so the compass
 * shows the same points as the list. init loads once, and reloadDigPoints clears both the list and
 * the compass items before reading again. Mutations stay in memory until a caller invokes
 * writeDigPoints.
 */
package gov.fenvavo.digpoints;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.utils.IOUtils;
import gov.fenvavo.digpoints.compass.DigPointCompassItem;
import gov.fenvavo.digpoints.model.DigPoint;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

public class DigPointRepository implements DigModContext, Initializable {

    private final DigPointsModule digPointsModule;
    private final File file;
    private final Gson gson;
    /**
     * CopyOnWriteArrayList lets the streams returned below iterate a snapshot while commands add
     * or remove entries.
     */
    private List<DigPoint> digPoints;

    public DigPointRepository(DigPointsModule digPointsModule, File file) {
        this.digPointsModule = digPointsModule;
        this.file = file;
        this.gson = IOUtils.digGson();
        this.digPoints = new CopyOnWriteArrayList<>();
    }

    @Override
    public void init() {
        loadDigPoints();
    }

    public void reloadDigPoints() {
        // Clearing first matters because addDigPoint keeps points already present, so points
        // deleted from the file would otherwise survive a reload.
        clearDigPoints();
        loadDigPoints();
    }

    public void loadDigPoints() {
        // Each loaded point passes through addDigPoint, so entries equal to one already held are
        // dropped and every accepted point gets a compass item.
        readDigPoints().forEach(this::addDigPoint);
    }

    private List<DigPoint> readDigPoints() {
        String fileContents = IOUtils.readFile(file, null, "\n");

        // A null read result yields an empty list, so loading adds nothing.
        if (fileContents == null) {
            return Collections.emptyList();
        }

        Type digPointList = new TypeToken<ArrayList<DigPoint>>() {}.getType();
        return gson.fromJson(fileContents, digPointList);
    }

    public void writeDigPoints() {
        try {
            // The whole list is serialized over the file's previous contents. An IOException only
            // prints a stack trace.
            FileWriter fileWriter = new FileWriter(file);
            gson.toJson(digPoints, fileWriter);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean addDigPoint(DigPoint digPoint) {
        // Duplicates are judged by DigPoint.equals. A rejected point leaves both the list and the
        // compass untouched and returns false.
        if (!digPoints.contains(digPoint)) {
            digPoints.add(digPoint);
            digPointsModule.getCompassItemManager().addCompassItem(new DigPointCompassItem(digPoint));
            return true;
        }
        return false;
    }

    public boolean removeDigPoint(DigPoint digPoint) {
        boolean removed = digPoints.remove(digPoint);
        if (removed) {
            // A fresh compass item is built for removal, so the manager has to match it to the one
            // added earlier by equality rather than identity.
            digPointsModule.getCompassItemManager().removeCompassItem(new DigPointCompassItem(digPoint));
        }
        return removed;
    }

    public void clearDigPoints() {
        digPoints.clear();
        digPointsModule.getCompassItemManager().clearCompassItems();
    }

    /**
     * Matching ignores case and returns the first hit in list order among points on the current
     * server and dimension, or null.
     */
    public DigPoint findDigPointByNameOnServerAndDimension(String name) {
        return getDigPointsOnServerAndDimension()
                .filter(digPoint -> digPoint.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

    public Stream<DigPoint> getDigPointsOnServerAndDimension() {
        return digPoints.stream().filter(DigPoint::isOnServerAndDimension);
    }

    public Stream<DigPoint> getDigPointsOnServer() {
        return digPoints.stream().filter(DigPoint::isOnServer);
    }

    public List<DigPoint> getDigPoints() {
        // Returns the live backing list, so changes made through it bypass the compass mirroring
        // above.
        return digPoints;
    }
}
