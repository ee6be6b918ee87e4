/*
 * Holds three string lists: player messages, broadcast messages and default dig point names. Each
 * getter returns the list exactly as it was set, and every field stays null until its setter runs.
 */
package gov.fenvavo.digpoints.model;

import java.util.List;

@SuppressWarnings("unused")
public class DigPointsConfig {
    private List<String> playerMessages;
    private List<String> broadcastMessages;
    /**
     * CasualDigPointParser wraps this list in a ReshuffledList and draws each parsed point's name
     * from it.
     */
    private List<String> defaultDigPointNames;

    public List<String> getPlayerMessages() {
        return playerMessages;
    }

    public void setPlayerMessages(List<String> playerMessages) {
        this.playerMessages = playerMessages;
    }

    public List<String> getBroadcastMessages() {
        return broadcastMessages;
    }

    public void setBroadcastMessages(List<String> broadcastMessages) {
        this.broadcastMessages = broadcastMessages;
    }

    public List<String> getDefaultDigPointNames() {
        return defaultDigPointNames;
    }

    public void setDefaultDigPointNames(List<String> defaultDigPointNames) {
        this.defaultDigPointNames = defaultDigPointNames;
    }
}
