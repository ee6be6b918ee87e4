// Stand-in for Minecraft's ClientWorld: the world and the players in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final List<class_742> players = new ArrayList<>();

    public class_638(String dimension) {
        super(dimension);
    }

    public List<class_742> method_18456() {
        return players;
    }
}
