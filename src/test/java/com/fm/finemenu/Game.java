package com.fm.finemenu;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.main.Main;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Runs the mod in the launcher of stubs/, as a player would: the real X mouse moved by xdotool
 * over the 1024x768 window at 0,0, frames run through Main.frame, results read from what the
 * program printed and drew. GUI coordinates are window pixels halved (guiScale 2).
 */
final class Game {
    static final int CLEAR = 0x1A1A1A, BACKGROUND = 0x404060, NORMAL = 0x3060C0, HOVER = 0xE0A020;
    static final int EXPANDED = 0x30C030, COLLAPSED = 0xC03030;
    /** The toggle and the first grid cell with the default layout. */
    static final int TOGGLE_X = 345, TOGGLE_Y = 267, CELL_X = 184, CELL_Y = 297;

    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static int windowX, windowY;

    /** Writes the given config files (null: none) under a new game dir, then starts the game. */
    static File start(String buttonsJson, String configJson) throws Exception {
        File gameDir = Files.createTempDirectory("finemenu").toFile();
        File folder = new File(gameDir, "config/FineMenu");
        folder.mkdirs();
        if (buttonsJson != null) Files.write(new File(folder, "Buttons.json").toPath(), buttonsJson.getBytes(StandardCharsets.UTF_8));
        if (configJson != null) Files.write(new File(folder, "Config.json").toPath(), configJson.getBytes(StandardCharsets.UTF_8));
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true, "UTF-8"));
        run("mousemove", "0", "0"); // so that every later move is a move, whatever an earlier start left
        Main.start("com.fm.finemenu.FineMenu", gameDir);
        return folder;
    }

    /** Opens a new player inventory, so the menu starts closed and unscrolled. */
    static void openInventory() throws Exception {
        Main.openScreen(new GuiInventory());
        takePrinted();
        moveTo(10, 10);
    }

    /** What was printed since the last call. */
    static String takePrinted() {
        synchronized (printed) {
            String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
            printed.reset();
            return text;
        }
    }

    static void runUntil(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Main.frame();
        }
    }

    static void moveTo(int guiX, int guiY) throws Exception {
        windowX = guiX * 2 + 1;
        windowY = guiY * 2 + 1;
        sync();
    }

    /** Runs xdotool at the pointer, then waits until the game has handled all it sent. */
    static void xdotool(String... args) throws Exception {
        run(args);
        windowX ^= 1; // a move within the same GUI pixel, seen only after the events before it
        sync();
    }

    static void click(int guiX, int guiY) throws Exception {
        moveTo(guiX, guiY);
        xdotool("click", "1");
    }

    private static void sync() throws Exception {
        run("mousemove", "" + windowX, "" + windowY);
        runUntil("the mouse", () -> Mouse.getX() == windowX && Mouse.getY() == 767 - windowY);
        Main.frame();
        Main.frame();
    }

    private static void run(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) fail("xdotool failed");
    }

    /** The colour 0xRRGGBB that the last frame shows at a GUI pixel. */
    static int pixel(int guiX, int guiY) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(guiX * 2 + 1, 767 - (guiY * 2 + 1), 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }

    static void waitPixel(int guiX, int guiY, int rgb) throws Exception {
        runUntil(String.format("%06X at %d,%d (was %06X)", rgb, guiX, guiY, pixel(guiX, guiY)), () -> pixel(guiX, guiY) == rgb);
    }
}
