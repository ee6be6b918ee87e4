package gov.fenvavo.digmod.core.common;

/**
 * Represents an object that has a name.
 */
public interface Named {
    String getName();

    default String name() {
        return getName();
    }
}
