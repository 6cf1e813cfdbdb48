package com.fm.finemenu;

import com.fm.finemenu.client.handler.GuiEventHandler;

import net.minecraftforge.common.MinecraftForge;

/**
 * The client side's proxy: Forge posts GuiScreenEvent on its own bus, where the handler adds the
 * menu button to the player inventory.
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void registerEventHandlers() {
        MinecraftForge.EVENT_BUS.register(new GuiEventHandler());
    }
}
