// Stand-in for the game's player inventory screen (the game can't be had here): a plain
// 176x166 panel in the middle of the screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public class GuiInventory extends GuiScreen {
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        int left = (field_146294_l - 176) / 2;
        int top = (field_146295_m - 166) / 2;
        func_73734_a(left, top, left + 176, top + 166, 0xFFC6C6C6);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
