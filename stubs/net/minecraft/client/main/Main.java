// Stand-in for the game's main class and FML's mod loading (neither can be had here): opens a
// 1024x768 LWJGL window at 0,0, loads the mod class named on the command line as FML does, opens
// the player inventory and runs frames until the window is closed.
// Usage: Main <mod class> [game dir, default "run"]
package net.minecraft.client.main;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Main {
    public static Minecraft mc;
    public static GuiScreen screen;

    public static void main(String[] args) throws Exception {
        start(args[0], new File(args.length > 1 ? args[1] : "run"));
        while (!Display.isCloseRequested()) {
            frame();
            Display.sync(60);
        }
        Display.destroy();
    }

    /** Opens the window, loads the mod and opens the player inventory; returns the mod's instance. */
    public static Object start(String modClassName, File gameDir) throws Exception {
        Display.setDisplayMode(new DisplayMode(1024, 768));
        Display.setLocation(0, 0);
        Display.setTitle("Minecraft 1.7.10");
        Display.create();
        mc = new Minecraft(1024, 768);
        mc.field_71474_y.field_74335_Z = 2;
        Object mod = loadMod(Class.forName(modClassName), gameDir);
        openScreen(new GuiInventory());
        return mod;
    }

    /**
     * As FML: creates the mod, fills its @Mod.Instance field and its @SidedProxy field with the
     * client class, then hands the pre-init and the init event to its @Mod.EventHandler methods.
     */
    private static Object loadMod(Class<?> modClass, File gameDir) throws Exception {
        Object mod = modClass.newInstance();
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
            if (field.isAnnotationPresent(SidedProxy.class)) {
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
            }
        }
        String modid = modClass.getAnnotation(Mod.class).modid();
        sendEvent(mod, new FMLPreInitializationEvent(new File(gameDir, "config/" + modid + ".cfg")));
        sendEvent(mod, new FMLInitializationEvent());
        return mod;
    }

    private static void sendEvent(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /**
     * Sizes the screen to the window in GUI coordinates with the game's scale rule: the factor
     * grows from 1 while the window keeps at least 320x240 per step, capped by guiScale (0: none).
     */
    public static void openScreen(GuiScreen gui) {
        int cap = mc.field_71474_y.field_74335_Z == 0 ? Integer.MAX_VALUE : mc.field_71474_y.field_74335_Z;
        int factor = 1;
        while (factor < cap && mc.field_71443_c / (factor + 1) >= 320 && mc.field_71440_d / (factor + 1) >= 240) {
            factor++;
        }
        int width = (mc.field_71443_c + factor - 1) / factor;
        int height = (mc.field_71440_d + factor - 1) / factor;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, width, height, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        screen = gui;
        gui.func_146280_a(mc, width, height);
    }

    /** One frame: mouse events to the screen, the screen drawn at the mouse, the window updated. */
    public static void frame() {
        mc.field_71466_p.drawnStrings.clear();
        while (Mouse.next()) {
            screen.func_146274_d();
        }
        GL11.glClearColor(0.1F, 0.1F, 0.1F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        int mouseX = Mouse.getX() * screen.field_146294_l / mc.field_71443_c;
        int mouseY = screen.field_146295_m - Mouse.getY() * screen.field_146295_m / mc.field_71440_d - 1;
        screen.func_73863_a(mouseX, mouseY, 0.0F);
        Display.update();
    }
}
