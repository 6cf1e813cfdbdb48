package com.fm.finemenu;

/**
 * The server side's proxy: a dedicated server draws no GUI, so both steps do nothing here.
 */
public class CommonProxy {

    public void registerRenderers() {
    }

    public void registerEventHandlers() {
    }
}
