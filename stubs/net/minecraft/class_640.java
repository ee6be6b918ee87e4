// Stand-in for Minecraft's PlayerListEntry.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    private class_1934 gameMode;
    private int latency;

    public class_640(GameProfile profile, class_1934 gameMode) {
        this.profile = profile;
        this.gameMode = gameMode;
    }

    public GameProfile method_2966() {
        return profile;
    }

    public class_1934 method_2958() {
        return gameMode;
    }

    public void setGameMode(class_1934 gameMode) {
        this.gameMode = gameMode;
    }

    public int method_2959() {
        return latency;
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }
}
