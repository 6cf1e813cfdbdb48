package com.fm.finemenu.client.gui;

import com.fm.finemenu.config.MenuButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * One command button of the menu, drawn from its own textures. GuiMenuButton lays it out, clips
 * it, scrolls it and sends buttonData.command when it is clicked.
 */
public class GuiCustomButton extends GuiButton {

    public MenuButton buttonData;

    public GuiCustomButton(int id, int x, int y, int width, int height, MenuButton buttonData) {
        super(id, x, y, width, height, buttonData.name);
        this.buttonData = buttonData;
    }

    /**
     * Stretches the whole hover or normal image over the button's current rectangle, in the
     * current GL colour, which carries the menu's fade. Any exception while binding or drawing
     * draws a flat box instead, keeping that colour for the buttons after it. The hovered button
     * draws its own tooltip only when drawTooltip is true.
     */
    public void drawButton(Minecraft mc, int mouseX, int mouseY, boolean drawTooltip) {
        if (!this.field_146125_m) return;

        int x = this.field_146128_h;
        int y = this.field_146129_i;
        int right = x + this.field_146120_f;
        int bottom = y + this.field_146121_g;
        boolean hovered = mouseX >= x && mouseX < right && mouseY >= y && mouseY < bottom;

        try {
            mc.func_110434_K().func_110577_a(new ResourceLocation(hovered ? buttonData.textureHover : buttonData.textureNormal));
            GuiMenuButton.drawTexturedModalRectWithCustomSizedTexture(x, y, 0, 0, this.field_146120_f, this.field_146121_g,
                    this.field_146120_f, this.field_146121_g);
        } catch (Exception e) {
            GL11.glPushAttrib(GL11.GL_CURRENT_BIT | GL11.GL_ENABLE_BIT);
            GuiMenuButton.drawRect(x, y, right, bottom, hovered ? 0xFF8B8B8B : 0xFF555555);
            GL11.glPopAttrib();
        }

        if (drawTooltip && hovered) {
            drawTooltipExternal(mc, mouseX, mouseY);
        }
    }

    /**
     * Draws the name and, on a second line, the description on a dark box placed as the game's
     * item tooltips are: 12 pixels right of the mouse and 12 up.
     */
    public void drawTooltipExternal(Minecraft mc, int mouseX, int mouseY) {
        int x = mouseX + 12;
        int y = mouseY - 12;
        int width = Math.max(mc.field_71466_p.func_78256_a(buttonData.name), mc.field_71466_p.func_78256_a(buttonData.description));

        GuiMenuButton.drawRect(x - 3, y - 3, x + width + 3, y + 21, 0xF0100010);
        mc.field_71466_p.func_78261_a(buttonData.name, x, y, 0xFFFFFF);
        mc.field_71466_p.func_78261_a(buttonData.description, x, y + 10, 0xAAAAAA);
    }
}
