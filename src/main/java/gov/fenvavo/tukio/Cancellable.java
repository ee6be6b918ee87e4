/*
 * Lets an event carry a cancelled flag that code can set and read.
 */
package gov.fenvavo.tukio;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancelled);
}
