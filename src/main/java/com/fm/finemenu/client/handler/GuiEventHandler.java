/*
 * Adds a menu button to the player inventory screen each time that screen is set up, placing it
 * relative to a centered position derived from the screen's two fields.
 */
package com.fm.finemenu.client.handler;

import com.fm.finemenu.client.gui.GuiMenuButton;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraftforge.client.event.GuiScreenEvent;

public class GuiEventHandler {
    
    @SubscribeEvent
    public void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.gui instanceof GuiInventory) {
            // Subtracting the fixed size and halving centers it, with integer division dropping
            // odd remainders: a value of 481 gives (481 - 176) / 2 = 152.
            int guiLeft = (event.gui.field_146294_l - 176) / 2;
            int guiTop = (event.gui.field_146295_m - 166) / 2;
            
            GuiMenuButton menuButton = new GuiMenuButton(guiLeft, guiTop);
            event.buttonList.add(menuButton);
        }
    }
}
