/*
 * Starts the game on a hand-written Buttons.json of two buttons and a Config.json that sets only
 * buttonsPerRow, then checks what was loaded and that the opened menu draws and sends both
 * buttons.
 */
package com.fm.finemenu;

import static com.fm.finemenu.Game.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fm.finemenu.config.ConfigHandler;
import com.fm.finemenu.config.MenuConfig;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;

/** A start on edited files: two buttons of the player's own, one of them with no texture file, one a row. */
public class EditedConfigTest {

    @BeforeClass
    public static void startGame() throws Exception {
        // The first name is Cyrillic, so the files must be read as UTF-8; the second button names
        // texture files that don't exist.
        start("[{\"id\": 0, \"name\": \"Дом\", \"description\": \"Домой\", \"command\": \"/home\","
                + " \"textureNormal\": \"finemenu:textures/gui/rtp.png\", \"textureHover\": \"finemenu:textures/gui/rtp_hover.png\"},"
                + " {\"id\": 1, \"name\": \"Gone\", \"description\": \"No art\", \"command\": \"/gone\","
                + " \"textureNormal\": \"finemenu:textures/gui/gone.png\", \"textureHover\": \"finemenu:textures/gui/gone_hover.png\"}]",
                "{\"buttonsPerRow\": 1}");
        // Only one inventory is opened for the class; the first check reads ConfigHandler's static
        // fields alone, so it doesn't matter which test runs first.
        openInventory();
    }

    @Test
    public void editedFilesAreLoadedAndLeftOutKeysKeepDefaults() {
        assertEquals(2, ConfigHandler.buttons.size());
        assertEquals("/home", ConfigHandler.buttons.get(0).command);
        assertEquals("Дом", ConfigHandler.buttons.get(0).name);
        assertEquals("/gone", ConfigHandler.buttons.get(1).command);
        MenuConfig expected = new MenuConfig();
        expected.buttonsPerRow = 1;
        // Comparing Gson trees checks every serialized field at once: each key left out of
        // Config.json must keep its default.
        assertEquals(new Gson().toJsonTree(expected), new Gson().toJsonTree(ConfigHandler.menuConfig));
    }

    @Test
    public void buttonWithoutTextureFileStillDrawsAndClicks() throws Exception {
        click(TOGGLE_X, TOGGLE_Y);
        waitPixel(172, 300, BACKGROUND);
        // one a row: the second button is below the first
        assertEquals(NORMAL, pixel(CELL_X, CELL_Y));
        // Even without its texture files the second button must draw something over the menu
        // background.
        assertNotEquals(BACKGROUND, pixel(CELL_X, CELL_Y + 22));
        // Drops the toggle's sound, so only the click below is checked.
        takePrinted();
        click(CELL_X, CELL_Y + 22);
        assertTrue(takePrinted().contains("Chat message sent: /gone\n"));
    }
}
