/*
 * Holds the layout and appearance settings stored in Config.json. The field initializers are the
 * defaults: they are written out when the file is missing, and because Gson builds this class
 * through its no-argument constructor, any key absent from the file keeps its initial value.
 */
package com.fm.finemenu.config;

public class MenuConfig {
    public int toggleButtonOffsetX = -4;
    public int toggleButtonOffsetY = -15;
    public int toggleButtonWidth = 11;
    public int toggleButtonHeight = 15;
    public String toggleButtonTextureExpanded = "finemenu:textures/gui/toggle_expanded.png";
    public String toggleButtonTextureCollapsed = "finemenu:textures/gui/toggle_collapsed.png";

    public int menuOffsetX = 0;
    public int menuOffsetY = -4;
    public int buttonSpacingX = 2;
    public int buttonSpacingY = 2;
    public int buttonPaddingLeft = 12;
    public int buttonPaddingRight = 10;
    public int buttonPaddingTop = 16;
    public int buttonPaddingBottom = 10;
    
    public int maxRows = 2;
    public int buttonsPerRow = 7;
    
    public String backgroundTexture = "finemenu:textures/gui/menu_background.png";
    public int backgroundSliceSize = 14;
    
    public float fadeSpeed = 2.0f;
}
