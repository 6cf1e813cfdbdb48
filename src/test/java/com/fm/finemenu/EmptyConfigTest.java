/*
 * Starts the game on an empty Buttons.json and Config.json, and checks that no buttons load, the
 * layout keeps its defaults, and the opened menu shows no scrollbar and sends nothing.
 */
package com.fm.finemenu;

import static com.fm.finemenu.Game.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fm.finemenu.config.ConfigHandler;
import com.fm.finemenu.config.MenuConfig;
import com.google.gson.Gson;

import org.junit.Test;

/** A start on two empty files: no buttons, the layout defaults. */
public class EmptyConfigTest {

    @Test
    public void emptyFilesGiveNoButtonsAndDefaultLayout() throws Exception {
        start("", "");
        openInventory();
        assertEquals(0, ConfigHandler.buttons.size());
        assertEquals(new Gson().toJsonTree(new MenuConfig()), new Gson().toJsonTree(ConfigHandler.menuConfig));

        click(TOGGLE_X, TOGGLE_Y);
        waitPixel(172, 300, BACKGROUND);
        assertEquals(BACKGROUND, pixel(338, 315)); // no scrollbar
        // Drops the toggle's sound so the check below sees only the empty cell's click.
        takePrinted();
        click(CELL_X, CELL_Y);
        assertFalse(takePrinted().contains("Chat message sent"));
    }
}
