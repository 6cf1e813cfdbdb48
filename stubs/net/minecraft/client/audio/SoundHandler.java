// Stand-in for the game's SoundHandler (the game can't be had here): prints each sound played.
package net.minecraft.client.audio;

public class SoundHandler {
    public void func_147682_a(ISound sound) {
        System.out.println("Sound played: " + sound.func_147650_b());
    }
}
