// Stand-in for Minecraft's SoundManager: prints each sound played. The mod's sounds are silent
// placeholders; the id is what is heard here.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        class_310.out("[sound] " + sound.sound.method_14833() + " " + sound.pitch);
    }
}
