// Stand-in for Mojang's GameSession bridge interface, read by the join hook.
package com.mojang.bridge.game;

public interface GameSession {
}
