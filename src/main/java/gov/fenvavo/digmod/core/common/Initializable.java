/*
 * Marks objects with a separate setup step run after construction, before use.
 */
package gov.fenvavo.digmod.core.common;

public interface Initializable {
    void init();
}
