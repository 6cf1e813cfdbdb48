/*
 * Registers the mod with Forge Mod Loader and runs its startup in two phases. Pre-initialization
 * passes the suggested configuration file to ConfigHandler.init. Initialization then asks the
 * side-specific proxy to register renderers and after that event handlers, so the configuration is
 * loaded before anything the proxy sets up runs.
 */
package com.fm.finemenu;

import com.fm.finemenu.config.ConfigHandler;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * FineMenu - Custom Menu Tab for Minecraft
 */
@Mod(modid = FineMenu.MODID, name = FineMenu.NAME, version = FineMenu.VERSION)
public class FineMenu {
    public static final String MODID = "finemenu";
    public static final String NAME = "FineMenu";
    public static final String VERSION = Tags.VERSION;

    public static final Logger LOG = LogManager.getLogger(MODID);

    @Mod.Instance(MODID)
    public static FineMenu instance;

    /**
     * Forge injects ClientProxy when running on the client and CommonProxy when running on a
     * server.
     */
    @SidedProxy(serverSide = "com.fm.finemenu.CommonProxy", clientSide = "com.fm.finemenu.ClientProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // 初始化配置
        ConfigHandler.init(event.getSuggestedConfigurationFile());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // 注册渲染器和事件处理器
        proxy.registerRenderers();
        proxy.registerEventHandlers();
    }
}
