package com.fm.finemenu;

import static com.fm.finemenu.Game.*;

import org.junit.Test;

/** A slow fadeSpeed: the opened menu is first drawn blended over what is below it. */
public class SlowFadeTest {

    @Test
    public void menuFadesIn() throws Exception {
        start(null, "{\"fadeSpeed\": 0.1}");
        openInventory();
        click(TOGGLE_X, TOGGLE_Y);
        runUntil("a blended background", () -> pixel(172, 300) != CLEAR && pixel(172, 300) != BACKGROUND);
        runUntil("a blended button", () -> pixel(CELL_X, CELL_Y + 22) != CLEAR && pixel(CELL_X, CELL_Y + 22) != NORMAL);
        waitPixel(172, 300, BACKGROUND);
    }
}
