/*
 * Holds one saved point: a position, a name, optional server and dimension strings, and a
 * visibility flag. A null or empty server or dimension acts as a wildcard, so isOnServer and
 * isOnDimension then match any current value. Their no-argument forms read the current value from
 * GameUtils. Equality and hashing floor each coordinate to an int and compare dimension and
 * server, but ignore name and visibility.
 */
package gov.fenvavo.digpoints.model;

import gov.fenvavo.digmod.core.common.Named;
import gov.fenvavo.digmod.utils.GameUtils;

import java.util.Objects;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;

@SuppressWarnings("unused")
public class DigPoint implements Named {

    private class_243 pos;
    private String name;
    private String serverName;
    private String dimension;
    private boolean visible;

    public DigPoint(class_243 pos, String name) {
        // Math.floor is applied before the int cast, so -0.5 becomes -1 rather than the 0 a plain
        // cast would give.
        this((int)Math.floor(pos.field_1352), (int)Math.floor(pos.field_1351), (int)Math.floor(pos.field_1350), name);
    }

    public DigPoint(int x, int y, int z, String name) {
        this.pos = new class_243(x, y, z);
        this.name = name;
        // Server and dimension start as empty strings, so hasServer and hasDimension return false
        // and the point matches every server and dimension until a setter gives them a value.
        serverName = "";
        dimension = "";
        this.visible = true;
    }

    public boolean hasDimension() {
        return (dimension != null && !dimension.isEmpty());
    }

    public boolean hasServer() {
        return (this.serverName != null && !serverName.isEmpty());
    }

    public boolean isOverworld() {
        // An unset dimension counts as overworld here, as does "overworld" in any letter case.
        return (dimension == null || dimension.isEmpty() || dimension.equalsIgnoreCase("overworld"));
    }

    public boolean isOnServerAndDimension() {
        return (isOnServer() && isOnDimension());
    }

    public boolean isOnDimension() {
        return isOnDimension(GameUtils.getCurrentDimension());
    }

    public boolean isOnServer() {
        return isOnServer(GameUtils.getCurrentServerName());
    }

    public float getPlayerDistance() {
        return getDistance(class_310.method_1551().field_1724);
    }

    public boolean isOnDimension(String currentDimension) {
        // The check ignores case, and a null or empty stored dimension matches any
        // currentDimension, including null.
        return (dimension == null || dimension.isEmpty() || dimension.equalsIgnoreCase(currentDimension));
    }

    public boolean isOnServer(String currentServer) {
        return (this.serverName == null || serverName.isEmpty() || serverName.equalsIgnoreCase(currentServer));
    }

    public float getDistance(class_1297 entity) {
        return getDistance(entity.method_19538());
    }

    public float getDistance(class_243 position) {
        return GameUtils.calculateDistanceToPosition(getPos(), position);
    }

    public String getPosAsString() {
        return String.format("%d %d %d", (int)Math.floor(pos.field_1352), (int)Math.floor(pos.field_1351), (int)Math.floor(pos.field_1350));
    }

    public class_243 getPos() {
        return pos;
    }

    public int getColor() {
        return -1;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return String.format("DigPoint[%d,%d,%d,%s]", (int)Math.floor(pos.field_1352), (int)Math.floor(pos.field_1351), (int)Math.floor(pos.field_1350), name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DigPoint digPoint = (DigPoint) o;
        // Coordinates are compared after flooring, so x values 10.2 and 10.9 are equal. Two points
        // that differ only in name or visibility are equal, which affects the List.contains check
        // in the edit screen.
        return  Objects.equals((int)Math.floor(pos.field_1352), (int)Math.floor(digPoint.pos.field_1352)) &&
                Objects.equals((int)Math.floor(pos.field_1351), (int)Math.floor(digPoint.pos.field_1351)) &&
                Objects.equals((int)Math.floor(pos.field_1350), (int)Math.floor(digPoint.pos.field_1350)) &&
                Objects.equals(dimension, digPoint.dimension) &&
                Objects.equals(serverName, digPoint.serverName);
    }

    @Override
    public int hashCode() {
        // Uses the same floored coordinates, dimension and server as equals, so equal points give
        // equal hashes.
        return Objects.hash((int)Math.floor(pos.field_1352), (int)Math.floor(pos.field_1351), (int)Math.floor(pos.field_1350), dimension, serverName);
    }

    public void setPos(class_243 pos) {
        // Stores the position exactly as given, without flooring, so fractional coordinates stay
        // until they are formatted or compared. Changing position, dimension or server alters
        // equals and hashCode for a point already held in a hashed collection.
        this.pos = pos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }
}
