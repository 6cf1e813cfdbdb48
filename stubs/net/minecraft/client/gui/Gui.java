// Stand-in for the game's Gui base class (the game can't be had here): a flat rectangle.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class Gui {
    /** Fills the rectangle with an 0xAARRGGBB colour. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78377_a(left, bottom, 0.0D);
        tessellator.func_78377_a(right, bottom, 0.0D);
        tessellator.func_78377_a(right, top, 0.0D);
        tessellator.func_78377_a(left, top, 0.0D);
        tessellator.func_78381_a();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
