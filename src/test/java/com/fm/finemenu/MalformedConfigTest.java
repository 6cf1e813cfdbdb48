package com.fm.finemenu;

import static com.fm.finemenu.Game.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fm.finemenu.config.ConfigHandler;
import com.fm.finemenu.config.MenuConfig;
import com.google.gson.Gson;

import java.io.File;

import org.junit.Test;

/** A start on two files that are not valid JSON: the game starts with no buttons and the layout defaults. */
public class MalformedConfigTest {

    @Test
    public void malformedFilesAreReportedAndClosed() throws Exception {
        start("[{\"id\": 0, \"name\": \"Home\"", "{\"buttonsPerRow\": }");
        openInventory();
        assertEquals(0, ConfigHandler.buttons.size());
        assertEquals(new Gson().toJsonTree(new MenuConfig()), new Gson().toJsonTree(ConfigHandler.menuConfig));
        for (File fd : new File("/proc/self/fd").listFiles()) {
            String path = fd.getCanonicalPath();
            assertFalse(path + " is left open", path.endsWith(".json"));
        }
        click(TOGGLE_X, TOGGLE_Y);
        waitPixel(172, 300, BACKGROUND);
    }
}
