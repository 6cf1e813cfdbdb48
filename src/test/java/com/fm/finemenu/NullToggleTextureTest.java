package com.fm.finemenu;

import static com.fm.finemenu.Game.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A config whose toggle has no expanded texture: no toggle is drawn, yet it still opens the menu. */
public class NullToggleTextureTest {

    @Test
    public void nullToggleTextureDrawsNoToggleButStillClicks() throws Exception {
        start(null, "{\"toggleButtonTextureExpanded\": null}");
        openInventory();
        assertEquals(CLEAR, pixel(TOGGLE_X, TOGGLE_Y));
        click(TOGGLE_X, TOGGLE_Y);
        assertTrue(takePrinted().contains("Sound played: minecraft:gui.button.press"));
        waitPixel(172, 300, BACKGROUND);
    }
}
