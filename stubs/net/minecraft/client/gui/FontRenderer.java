// Stand-in for the game's FontRenderer (the game can't be had here): it has no glyphs; it measures
// text at 6 pixels a character and records the strings it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** The strings drawn since the launcher's last frame began. */
    public final List<String> drawnStrings = new ArrayList<String>();

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    /** Returns the x just past the string. */
    public int func_78261_a(String text, int x, int y, int color) {
        if (text == null) return 0;
        drawnStrings.add(text);
        return x + func_78256_a(text);
    }
}
