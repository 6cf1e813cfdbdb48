// Stand-in for the game's settings (the game can't be had here): only the GUI scale.
package net.minecraft.client.settings;

public class GameSettings {
    /** 0 is auto: as large as the window allows. */
    public int field_74335_Z;
}
