/*
 * Plays a first start with no config files as a player would, through the real mouse and the
 * pixels of the last frame: the written defaults, the toggle on the inventory alone, opening and
 * closing, commands, wheel and scrollbar scrolling, and the tooltip. The game starts once for the
 * class, and sounds and chat messages are read from what it printed.
 */
package com.fm.finemenu;

import static com.fm.finemenu.Game.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fm.finemenu.client.gui.GuiMenuButton;
import com.fm.finemenu.config.MenuButton;
import com.fm.finemenu.config.MenuConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A first start, with no config files: the default 15 buttons, 7 a row, 2 rows shown. */
public class DefaultStartTest {
    /**
     * The config/FineMenu folder of the temporary game dir, which read() looks in.
     */
    private static File folder;

    @BeforeClass
    public static void startGame() throws Exception {
        folder = start(null, null);
    }

    /**
     * Runs before every test, so a menu opened or scrolled by an earlier one doesn't carry over.
     */
    @Before
    public void freshInventory() throws Exception {
        openInventory();
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Waits for the menu background at 172,300, then drops the click sound so later checks see
     * only their own output.
     */
    private static void openMenu() throws Exception {
        click(TOGGLE_X, TOGGLE_Y);
        waitPixel(172, 300, BACKGROUND);
        takePrinted();
    }

    /**
     * The trailing newline makes the match exact, so a longer command that starts the same way
     * fails.
     */
    private static void assertCellSends(String command) throws Exception {
        click(CELL_X, CELL_Y);
        assertTrue(takePrinted().contains("Chat message sent: " + command + "\n"));
    }

    @Test
    public void firstStartWritesDefaultConfig() throws Exception {
        List<MenuButton> buttons = new Gson().fromJson(read("Buttons.json"), new TypeToken<List<MenuButton>>() {}.getType());
        assertEquals(15, buttons.size());
        assertEquals("/spawn", buttons.get(0).command);
        for (int i = 0; i < 15; i++) {
            assertEquals(i, buttons.get(i).id);
        }
        // Compared as JSON trees, so the file's whitespace doesn't matter, only that each field
        // holds a fresh MenuConfig's value.
        assertEquals(new Gson().toJsonTree(new MenuConfig()), new JsonParser().parse(read("Config.json")));
    }

    /**
     * Copies each posted list, as the screen clears and refills its own on init; registered after
     * the mod's handler, it sees the toggle already added.
     */
    public static class ButtonListRecorder {
        final List<List> lists = new ArrayList<>();

        @SubscribeEvent
        public void onInit(GuiScreenEvent.InitGuiEvent.Post event) {
            lists.add(new ArrayList(event.buttonList));
        }
    }

    @Test
    public void onlyTheInventoryGetsTheToggle() throws Exception {
        ButtonListRecorder recorder = new ButtonListRecorder();
        MinecraftForge.EVENT_BUS.register(recorder);
        openInventory();
        Main.openScreen(new GuiScreen());

        List inventoryButtons = recorder.lists.get(0);
        assertEquals(1, inventoryButtons.size());
        GuiMenuButton toggle = (GuiMenuButton) inventoryButtons.get(0);
        // The inventory is centred in 512x384: left 168, top 109; the toggle sits at its bottom-right corner less 4,15.
        assertEquals(168 + 176 - 4, toggle.field_146128_h);
        assertEquals(109 + 166 - 15, toggle.field_146129_i);
        assertEquals(0, recorder.lists.get(1).size());
    }

    @Test
    public void toggleOpensAndClosesTheMenu() throws Exception {
        waitPixel(TOGGLE_X, TOGGLE_Y, COLLAPSED);
        click(TOGGLE_X, TOGGLE_Y);
        assertTrue(takePrinted().contains("Sound played: minecraft:gui.button.press"));
        waitPixel(TOGGLE_X, TOGGLE_Y, EXPANDED);
        waitPixel(172, 300, BACKGROUND);
        click(TOGGLE_X, TOGGLE_Y);
        assertTrue(takePrinted().contains("Sound played: minecraft:gui.button.press"));
        waitPixel(TOGGLE_X, TOGGLE_Y, COLLAPSED);
    }

    @Test
    public void openMenuDrawsBackgroundButtonsAndScrollbar() throws Exception {
        // Nothing is drawn at 172,300 while the menu is closed; closing must bring that colour
        // back.
        int before = pixel(172, 300);
        assertEquals(CLEAR, before);
        openMenu();
        moveTo(CELL_X, CELL_Y);
        // The hovered first cell shows its hover art, while the cell a row below, 22 pixels down,
        // keeps its normal art.
        waitPixel(182, 305, HOVER);
        assertEquals(NORMAL, pixel(CELL_X, CELL_Y + 22));
        // The scrollbar is drawn at 338,315: 15 buttons make 3 rows and only 2 are shown, so there
        // is a row to scroll.
        assertEquals(0x373737, pixel(338, 315));
        click(TOGGLE_X, TOGGLE_Y);
        waitPixel(172, 300, before);
        assertEquals(before, pixel(CELL_X, CELL_Y + 22));
    }

    @Test
    public void buttonsSendTheirCommandsOnlyWhileOpen() throws Exception {
        openMenu();
        assertCellSends("/spawn");
        click(CELL_X + 22, CELL_Y);
        assertTrue(takePrinted().contains("Chat message sent: /rtp\n"));
        click(TOGGLE_X, TOGGLE_Y);
        // With the menu closed the same spot sends nothing, though the toggle's sound is still
        // printed.
        click(CELL_X, CELL_Y);
        assertFalse(takePrinted().contains("Chat message sent"));
    }

    @Test
    public void wheelMovesOneRowWithinTheRows() throws Exception {
        openMenu();
        moveTo(CELL_X, CELL_Y);
        // X buttons 4 and 5 are wheel up and down. 15 buttons at 7 a row make 3 rows with 2 shown,
        // so scrolling spans one row: up at the top and a second down change nothing.
        xdotool("click", "4");
        assertCellSends("/spawn");
        xdotool("click", "5");
        assertCellSends("/repair");
        xdotool("click", "5");
        assertCellSends("/repair");
        xdotool("click", "4");
        assertCellSends("/spawn");
    }

    @Test
    public void scrollbarThumbDragAndTrackClickScroll() throws Exception {
        openMenu();
        moveTo(338, 292);
        xdotool("mousedown", "1");
        moveTo(338, 322);
        xdotool("mouseup", "1");
        assertCellSends("/repair");

        // A fresh inventory undoes the drag's scroll, so the track click below starts from the
        // top.
        openInventory();
        openMenu();
        moveTo(338, 320);
        // held over a frame, as a player's click is: the scrollbar reads the button's state per frame
        xdotool("mousedown", "1");
        xdotool("mouseup", "1");
        assertCellSends("/repair");
    }

    @Test
    public void hoverShowsNameAndDescription() throws Exception {
        openMenu();
        moveTo(CELL_X + 22, CELL_Y);
        // drawnStrings holds only the current frame's text, so frames run until the tooltip shows;
        // the exact list also means no other text was drawn in that frame.
        runUntil("the tooltip", () -> !Main.mc.field_71466_p.drawnStrings.isEmpty());
        assertEquals(Arrays.asList("РТП", "Рандомный телепорт"), Main.mc.field_71466_p.drawnStrings);
    }
}
