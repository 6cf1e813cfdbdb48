/*
 * Draws a collapsible, scrollable grid of command buttons under a parent GUI, plus a textured
 * toggle that opens and closes it. The constructor lays the grid out once from
 * ConfigHandler.menuConfig and ConfigHandler.buttons and stores each button at its unscrolled
 * position. Drawing, tooltips and clicks all subtract the same row-based scroll offset as they go.
 * Each call of func_146112_a advances the fade, handles scrollbar and wheel input, then draws the
 * menu, the toggle and the tooltip in that order. func_146116_c handles clicks on the toggle and
 * on visible buttons, running the button's configured command.
 */
package com.fm.finemenu.client.gui;

import com.fm.finemenu.config.ConfigHandler;
import com.fm.finemenu.config.MenuButton;
import com.fm.finemenu.config.MenuConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * 自定义菜单按钮 - 使用Minecraft原生API渲染
 */
public class GuiMenuButton extends GuiButton {

    public static final int BUTTON_ID = 9876;

    // 菜单状态
    private boolean menuExpanded = false;
    /**
     * menuExpanded is the target state flipped by the toggle; menuAlpha eases toward it (0 hidden,
     * 1 opaque), so the menu keeps drawing while it fades out after a collapse.
     */
    private float menuAlpha = 0.0f;

    // 菜单按钮列表
    private List<GuiCustomButton> menuButtons = new ArrayList<>();

    // 滚动相关
    private int scrollOffset = 0;
    /**
     * scrollOffset counts whole rows scrolled and is kept within 0..maxScroll; maxScroll is the
     * number of rows beyond the visible maxRows.
     */
    private int maxScroll = 0;

    // 滚动条拖拽
    private boolean isDraggingScrollbar = false;
    private int scrollbarDragStartY = 0;
    /**
     * Mouse Y and scrollOffset captured when a thumb drag starts, so a drag is measured from its
     * start rather than summed from per-frame deltas.
     */
    private int scrollOffsetAtDragStart = 0;

    // 菜单尺寸
    private int menuWidth;
    private int menuHeight;
    /**
     * Side length in pixels of each grid button, which is also the row height before spacing.
     */
    private int buttonSize = 20;

    // 可视区域
    private int viewportX, viewportY, viewportWidth, viewportHeight;

    // 滚动条
    private int scrollbarX, scrollbarY, scrollbarHeight, scrollbarThumbHeight, scrollbarThumbY;

    // 时间
    private long lastFrameTime = 0;
    /**
     * Left-button state from the previous call, used to detect the moment of a press for scrollbar
     * clicks.
     */
    private boolean wasMouseDown = false;

    // GUI引用
    private int guiLeft;
    private int guiTop;
    private int xSize = 176;
    /**
     * Assumed size of the parent GUI: the menu hangs below guiTop + ySize and the toggle sits
     * relative to guiLeft + xSize.
     */
    private int ySize = 166;

    /**
     * Layout is computed only here, so changed config or a moved parent GUI needs a new instance;
     * calculateMenuSize must run first because initButtons places buttons from viewportX and
     * viewportY.
     */
    public GuiMenuButton(int guiLeft, int guiTop) {
        super(BUTTON_ID, 0, 0, 0, 0, "");
        this.guiLeft = guiLeft;
        this.guiTop = guiTop;
        this.lastFrameTime = System.currentTimeMillis();

        calculateMenuSize();
        initButtons();
    }

    /**
     * Sizes the menu so it fits maxRows rows of buttonsPerRow buttons plus padding; e.g. 7px
     * padding on each side, 8 per row and 2px spacing give 7+7+160+14 = 188 wide.
     */
    private void calculateMenuSize() {
        MenuConfig cfg = ConfigHandler.menuConfig;
        menuWidth = cfg.buttonPaddingLeft + cfg.buttonPaddingRight +
                buttonSize * cfg.buttonsPerRow + cfg.buttonSpacingX * (cfg.buttonsPerRow - 1);
        menuHeight = cfg.buttonPaddingTop + cfg.buttonPaddingBottom +
                buttonSize * cfg.maxRows + cfg.buttonSpacingY * (cfg.maxRows - 1);

        // The menu is never narrower than the parent GUI: with 6 per row the same numbers give
        // 144, which is raised to 176.
        if (menuWidth < xSize) menuWidth = xSize;

        int menuX = guiLeft + cfg.menuOffsetX;
        int menuY = guiTop + ySize + cfg.menuOffsetY;

        viewportX = menuX + cfg.buttonPaddingLeft;
        viewportY = menuY + cfg.buttonPaddingTop;
        viewportWidth = menuWidth - cfg.buttonPaddingLeft - cfg.buttonPaddingRight;
        viewportHeight = menuHeight - cfg.buttonPaddingTop - cfg.buttonPaddingBottom;

        // Example: 13 buttons at 6 per row need ceil(13/6) = 3 rows; with maxRows 2 that leaves
        // maxScroll 1, while 12 or fewer buttons give 0 and the scrollbar is not drawn.
        int totalRows = (int) Math.ceil((double) ConfigHandler.buttons.size() / cfg.buttonsPerRow);
        maxScroll = Math.max(0, totalRows - cfg.maxRows);

        // 设置切换按钮位置（在父类字段中存储）
        this.field_146128_h = guiLeft + xSize + cfg.toggleButtonOffsetX;
        this.field_146129_i = guiTop + ySize + cfg.toggleButtonOffsetY;
        this.field_146120_f = cfg.toggleButtonWidth;
        this.field_146121_g = cfg.toggleButtonHeight;

        updateScrollbarParams();
    }

    /**
     * Places buttons left to right and wraps after buttonsPerRow, at positions that ignore
     * scrolling; e.g. with 6 per row the 8th entry lands in row 1, column 1.
     */
    private void initButtons() {
        MenuConfig cfg = ConfigHandler.menuConfig;
        menuButtons.clear();

        int startX = viewportX;
        int startY = viewportY;

        int row = 0;
        int col = 0;

        for (MenuButton btnData : ConfigHandler.buttons) {
            int btnX = startX + col * (buttonSize + cfg.buttonSpacingX);
            int btnY = startY + row * (buttonSize + cfg.buttonSpacingY);

            GuiCustomButton btn = new GuiCustomButton(btnData.id, btnX, btnY, buttonSize, buttonSize, btnData);
            menuButtons.add(btn);

            col++;
            if (col >= cfg.buttonsPerRow) {
                col = 0;
                row++;
            }
        }
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        // Draws nothing and handles no input while field_146125_m is false; lastFrameTime then
        // goes stale, which the 0.1s cap below absorbs.
        if (!this.field_146125_m) return;

        // 禁用深度测试
        GL11.glDisable(GL11.GL_DEPTH_TEST);

        MenuConfig cfg = ConfigHandler.menuConfig;
        long currentTime = System.currentTimeMillis();
        float deltaTime = (currentTime - lastFrameTime) / 1000.0f;
        lastFrameTime = currentTime;
        // Caps one step at 0.1s so a long pause between calls cannot jump the fade.
        if (deltaTime > 0.1f) deltaTime = 0.1f;

        // 动画
        if (menuExpanded && menuAlpha < 1.0f) {
            // The fade runs at fadeSpeed*10 per second; fadeSpeed 0.5 at about 16ms per call adds
            // 0.08, so it reaches full opacity in about 13 calls.
            menuAlpha += cfg.fadeSpeed * deltaTime * 10.0f;
            if (menuAlpha > 1.0f) menuAlpha = 1.0f;
        } else if (!menuExpanded && menuAlpha > 0.0f) {
            menuAlpha -= cfg.fadeSpeed * deltaTime * 10.0f;
            if (menuAlpha < 0.0f) menuAlpha = 0.0f;
        }

        // 鼠标状态
        boolean isMouseDown = Mouse.isButtonDown(0);

        // 处理滚动条拖拽
        if (menuExpanded && maxScroll > 0) {
            // Drag handling runs before the wheel so that an active drag blocks wheel scrolling in
            // handleScroll.
            handleScrollbarDrag(mouseX, mouseY, isMouseDown);
        }

        // 处理滚轮
        if (menuExpanded && menuAlpha > 0) {
            handleScroll();
        }

        // Recorded after both handlers so handleScrollbarDrag compares against the previous call's
        // state.
        wasMouseDown = isMouseDown;

        // 渲染菜单
        if (menuAlpha > 0) {
            drawMenu(mc, mouseX, mouseY);
        }

        // 渲染切换按钮(在菜单之上)
        drawToggleButton(mc, mouseX, mouseY);

        // 渲染Tooltip（在最顶层）
        if (menuExpanded && menuAlpha > 0) {
            // Tooltips are drawn last so they overlay both the menu and the toggle.
            drawTooltips(mc, mouseX, mouseY);
        }

        // Turns depth testing back on after it was off for the whole overlay.
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    /**
     * Returns true when the click hit the toggle or a visible menu button and false otherwise; the
     * toggle is checked first, and nothing responds while field_146124_l or field_146125_m is
     * false.
     */
    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (!this.field_146124_l || !this.field_146125_m) return false;

        MenuConfig cfg = ConfigHandler.menuConfig;

        // 检查是否点击切换按钮
        if (mouseX >= this.field_146128_h && mouseX < this.field_146128_h + this.field_146120_f &&
                mouseY >= this.field_146129_i && mouseY < this.field_146129_i + this.field_146121_g) {
            menuExpanded = !menuExpanded;
            playClickSound(mc);
            return true;
        }

        // 检查是否点击菜单按钮
        if (menuExpanded && !isDraggingScrollbar) {
            // Clicks use the same row-to-pixel shift as drawing; e.g. scrollOffset 1 with 2px
            // spacing moves every button up 22px.
            int scrollPixelOffset = scrollOffset * (buttonSize + cfg.buttonSpacingY);

            for (GuiCustomButton btn : menuButtons) {
                int originalY = btn.field_146129_i;
                int scrolledY = originalY - scrollPixelOffset;

                // Buttons lying wholly above or below the viewport are skipped.
                if (scrolledY + buttonSize <= viewportY || scrolledY >= viewportY + viewportHeight) {
                    continue;
                }

                if (mouseX >= btn.field_146128_h && mouseX < btn.field_146128_h + btn.field_146120_f &&
                        mouseY >= scrolledY && mouseY < scrolledY + btn.field_146121_g) {
                    // Runs the command, then plays the click sound, and returns on the first hit.
                    executeCommand(mc, btn.buttonData.command);
                    playClickSound(mc);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The menu position is recomputed from config the same way calculateMenuSize does it; the
     * global color alpha carries menuAlpha into the textured background.
     */
    private void drawMenu(Minecraft mc, int mouseX, int mouseY) {
        MenuConfig cfg = ConfigHandler.menuConfig;
        int menuX = guiLeft + cfg.menuOffsetX;
        int menuY = guiTop + ySize + cfg.menuOffsetY;

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, menuAlpha);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // 绘制背景
        draw9SliceBackground(mc, menuX, menuY, menuWidth, menuHeight, cfg);

        // 启用裁剪
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Clips the buttons to the viewport so partly scrolled rows are cut at its edges; the
        // scrollbar is drawn only after clipping is switched off.
        setScissor(mc, viewportX, viewportY, viewportWidth, viewportHeight);

        // 绘制按钮
        drawMenuButtons(mc, mouseX, mouseY);

        // 禁用裁剪
        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        // 绘制滚动条
        if (maxScroll > 0) {
            drawScrollbar(mc, menuX, menuY, mouseX, mouseY);
        }

        GL11.glDisable(GL11.GL_BLEND);
        // Resets the color so later drawing is not tinted by menuAlpha.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Draws nothing when either texture name is unset; if creating or binding the texture throws,
     * a grey rectangle is drawn instead.
     */
    private void drawToggleButton(Minecraft mc, int mouseX, int mouseY) {
        MenuConfig cfg = ConfigHandler.menuConfig;

        if (cfg.toggleButtonTextureExpanded == null || cfg.toggleButtonTextureCollapsed == null) {
            return;
        }

        try {
            ResourceLocation texture;
            if (menuExpanded) {
                texture = new ResourceLocation(cfg.toggleButtonTextureExpanded);
            } else {
                texture = new ResourceLocation(cfg.toggleButtonTextureCollapsed);
            }

            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            // Passing the button size as the texture size maps the whole image onto the button, so
            // an image of any resolution is stretched to fit.
            mc.func_110434_K().func_110577_a(texture);
            // 使用自定义尺寸的纹理绘制（纹理图片大小即绘制大小）
            drawTexturedModalRectWithCustomSizedTexture(this.field_146128_h, this.field_146129_i, 0, 0,
                    this.field_146120_f, this.field_146121_g, this.field_146120_f, this.field_146121_g);

            GL11.glDisable(GL11.GL_BLEND);
        } catch (Exception e) {
            drawRect(this.field_146128_h, this.field_146129_i,
                    this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, 0xFF808080);
        }
    }

    /**
     * Treats backgroundTexture as a 256x256 sheet with slice-sized corners: the corners are drawn
     * once, while the edges and center tile the middle strip. Example with slice 4 and a 188-wide
     * menu: the top edge is 180px, drawn as one tile from u 4 to 184, because the strip is 248px
     * wide. Any exception falls back to a translucent dark rectangle.
     */
    private void draw9SliceBackground(Minecraft mc, int x, int y, int width, int height, MenuConfig cfg) {
        try {
            ResourceLocation bgTexture = new ResourceLocation(cfg.backgroundTexture);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, menuAlpha);
            mc.func_110434_K().func_110577_a(bgTexture);

            int slice = cfg.backgroundSliceSize;
            int textureSize = 256;

            // 角
            drawTexturedModalRectCustom(x, y, 0, 0, slice, slice, textureSize);
            drawTexturedModalRectCustom(x + width - slice, y, textureSize - slice, 0, slice, slice, textureSize);
            drawTexturedModalRectCustom(x, y + height - slice, 0, textureSize - slice, slice, slice, textureSize);
            drawTexturedModalRectCustom(x + width - slice, y + height - slice, textureSize - slice, textureSize - slice, slice, slice, textureSize);

            int centerWidth = textureSize - slice * 2;
            int centerHeight = textureSize - slice * 2;

            // 边缘和中心
            drawRepeatedTexturedRect(x + slice, y, width - slice * 2, slice, slice, 0, centerWidth, slice, textureSize);
            drawRepeatedTexturedRect(x + slice, y + height - slice, width - slice * 2, slice, slice, textureSize - slice, centerWidth, slice, textureSize);
            drawRepeatedTexturedRect(x, y + slice, slice, height - slice * 2, 0, slice, slice, centerHeight, textureSize);
            drawRepeatedTexturedRect(x + width - slice, y + slice, slice, height - slice * 2, textureSize - slice, slice, slice, centerHeight, textureSize);
            drawRepeatedTexturedRect(x + slice, y + slice, width - slice * 2, height - slice * 2, slice, slice, centerWidth, centerHeight, textureSize);
        } catch (Exception e) {
            drawRect(x, y, x + width, y + height, 0xC0101010);
        }
    }

    private void drawTexturedModalRectCustom(int x, int y, int u, int v, int width, int height, int textureSize) {
        // Maps pixel coordinates to UVs on a square sheet; e.g. u 4 with width 180 on 256 gives
        // 0.015625 to 0.71875. Vertices go bottom-left, bottom-right, top-right, top-left.
        float uvPerPixel = 1.0F / textureSize;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0.0D, u * uvPerPixel, (v + height) * uvPerPixel);
        tessellator.func_78374_a(x + width, y + height, 0.0D, (u + width) * uvPerPixel, (v + height) * uvPerPixel);
        tessellator.func_78374_a(x + width, y, 0.0D, (u + width) * uvPerPixel, v * uvPerPixel);
        tessellator.func_78374_a(x, y, 0.0D, u * uvPerPixel, v * uvPerPixel);
        tessellator.func_78381_a();
    }

    /**
     * Same quad as drawTexturedModalRectCustom but with separate width and height for UV scaling;
     * being static, it uses no instance state.
     */
    static void drawTexturedModalRectWithCustomSizedTexture(int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight) {
        float uPerPixel = 1.0F / textureWidth;
        float vPerPixel = 1.0F / textureHeight;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0.0D, u * uPerPixel, (v + height) * vPerPixel);
        tessellator.func_78374_a(x + width, y + height, 0.0D, (u + width) * uPerPixel, (v + height) * vPerPixel);
        tessellator.func_78374_a(x + width, y, 0.0D, (u + width) * uPerPixel, v * vPerPixel);
        tessellator.func_78374_a(x, y, 0.0D, u * uPerPixel, v * vPerPixel);
        tessellator.func_78381_a();
    }

    /**
     * Fills the area with tiles cut from the region at u,v; the last tile in each direction is
     * cropped to the remainder, not scaled. A zero or negative width or height draws nothing.
     */
    private void drawRepeatedTexturedRect(int x, int y, int width, int height, int u, int v, int textureWidth, int textureHeight, int textureSize) {
        int drawWidth;
        for (int drawnWidth = 0; drawnWidth < width; drawnWidth += drawWidth) {
            drawWidth = Math.min(textureWidth, width - drawnWidth);
            int drawHeight;
            for (int drawnHeight = 0; drawnHeight < height; drawnHeight += drawHeight) {
                drawHeight = Math.min(textureHeight, height - drawnHeight);
                drawTexturedModalRectCustom(x + drawnWidth, y + drawnHeight, u, v, drawWidth, drawHeight, textureSize);
            }
        }
    }

    private void drawMenuButtons(Minecraft mc, int mouseX, int mouseY) {
        MenuConfig cfg = ConfigHandler.menuConfig;
        int scrollPixelOffset = scrollOffset * (buttonSize + cfg.buttonSpacingY);

        for (GuiCustomButton btn : menuButtons) {
            int originalY = btn.field_146129_i;
            int scrolledY = originalY - scrollPixelOffset;

            if (scrolledY + buttonSize <= viewportY || scrolledY >= viewportY + viewportHeight) {
                continue;
            }

            // The stored Y is moved to the scrolled spot only for this draw and restored right
            // after, so the layout in menuButtons stays unscrolled for clicks and tooltips.
            btn.field_146129_i = scrolledY;
            btn.drawButton(mc, mouseX, mouseY, false);
            btn.field_146129_i = originalY;
        }
    }

    /**
     * Repeats the click hit test and draws only the tooltip of the first visible button under the
     * mouse, via drawTooltipExternal.
     */
    private void drawTooltips(Minecraft mc, int mouseX, int mouseY) {
        MenuConfig cfg = ConfigHandler.menuConfig;
        int scrollPixelOffset = scrollOffset * (buttonSize + cfg.buttonSpacingY);

        // 只渲染鼠标悬停的那个按钮的tooltip
        for (GuiCustomButton btn : menuButtons) {
            int originalY = btn.field_146129_i;
            int scrolledY = originalY - scrollPixelOffset;

            if (scrolledY + buttonSize <= viewportY || scrolledY >= viewportY + viewportHeight) {
                continue;
            }

            // 只绘制鼠标悬停的按钮
            if (mouseX >= btn.field_146128_h && mouseX < btn.field_146128_h + btn.field_146120_f &&
                    mouseY >= scrolledY && mouseY < scrolledY + btn.field_146121_g) {
                btn.drawTooltipExternal(mc, mouseX, mouseY);
                break; // 只显示一个tooltip
            }
        }
    }

    private void drawScrollbar(Minecraft mc, int menuX, int menuY, int mouseX, int mouseY) {
        // Refreshes the geometry so the thumb reflects any scrollOffset change made by the wheel
        // or track clicks during this call.
        updateScrollbarParams();

        // Track and thumb are 4px wide; hovering the track changes its color, and the thumb color
        // shows drag, hover or idle.
        boolean isHoveringScrollbar = mouseX >= scrollbarX && mouseX < scrollbarX + 4 &&
                mouseY >= scrollbarY && mouseY < scrollbarY + scrollbarHeight;
        boolean isHoveringThumb = mouseX >= scrollbarX && mouseX < scrollbarX + 4 &&
                mouseY >= scrollbarThumbY && mouseY < scrollbarThumbY + scrollbarThumbHeight;

        // 绘制轨道
        int bgColor = isHoveringScrollbar ? 0xFF343E75 : 0xFF373737;
        drawRect(scrollbarX, scrollbarY, scrollbarX + 4, scrollbarY + scrollbarHeight, bgColor);

        // 绘制滚动块
        int thumbColor;
        if (isDraggingScrollbar) {
            thumbColor = 0xFFA6B2F5;
        } else if (isHoveringThumb) {
            thumbColor = 0xFF8892C9;
        } else {
            thumbColor = 0xFF8B8B8B;
        }
        drawRect(scrollbarX, scrollbarThumbY, scrollbarX + 4, scrollbarThumbY + scrollbarThumbHeight, thumbColor);
    }

    /**
     * Leaves the previous values when there is nothing to scroll. Example: a 42px viewport with
     * maxScroll 1 and maxRows 2 gives a thumb of 42/3 = 14px (never under 10), which sits 28px
     * down at offset 1.
     */
    private void updateScrollbarParams() {
        if (maxScroll <= 0) return;

        MenuConfig cfg = ConfigHandler.menuConfig;
        int menuX = guiLeft + cfg.menuOffsetX;

        // The track sits 3px in from the menu's right edge.
        scrollbarX = menuX + menuWidth - 7;
        scrollbarY = viewportY;
        scrollbarHeight = viewportHeight;

        scrollbarThumbHeight = Math.max(10, scrollbarHeight / (maxScroll + cfg.maxRows));

        if (maxScroll > 0) {
            scrollbarThumbY = scrollbarY + (int) ((scrollbarHeight - scrollbarThumbHeight) * ((float) scrollOffset / maxScroll));
        } else {
            scrollbarThumbY = scrollbarY;
        }
    }

    /**
     * A press on the thumb starts a drag, a press elsewhere on the track moves one row toward the
     * click, and a release ends the drag. Only a fresh press (down now, up on the last call)
     * starts anything.
     */
    private void handleScrollbarDrag(int mouseX, int mouseY, boolean isMouseDown) {
        updateScrollbarParams();

        if (isDraggingScrollbar) {
            if (isMouseDown) {
                // The offset follows mouse travel in proportion to thumb travel: with 28px of
                // travel and maxScroll 1, moving 14px gives round(0.5) = 1 row, then the result is
                // clamped to 0..maxScroll.
                int mouseDelta = mouseY - scrollbarDragStartY;
                int maxScrollbarTravel = scrollbarHeight - scrollbarThumbHeight;
                if (maxScrollbarTravel > 0) {
                    float scrollPercent = (float) mouseDelta / maxScrollbarTravel;
                    int newScroll = scrollOffsetAtDragStart + Math.round(scrollPercent * maxScroll);
                    scrollOffset = Math.max(0, Math.min(maxScroll, newScroll));
                }
            } else {
                isDraggingScrollbar = false;
            }
        } else if (isMouseDown && !wasMouseDown) {
            if (mouseX >= scrollbarX && mouseX < scrollbarX + 4 &&
                    mouseY >= scrollbarThumbY && mouseY < scrollbarThumbY + scrollbarThumbHeight) {
                isDraggingScrollbar = true;
                scrollbarDragStartY = mouseY;
                scrollOffsetAtDragStart = scrollOffset;
            } else if (mouseX >= scrollbarX && mouseX < scrollbarX + 4 &&
                    mouseY >= scrollbarY && mouseY < scrollbarY + scrollbarHeight) {
                if (mouseY < scrollbarThumbY) {
                    scrollOffset = Math.max(0, scrollOffset - 1);
                } else if (mouseY >= scrollbarThumbY + scrollbarThumbHeight) {
                    scrollOffset = Math.min(maxScroll, scrollOffset + 1);
                }
            }
        }
    }

    private void handleScroll() {
        if (isDraggingScrollbar) return;

        // getDWheel returns the wheel motion since its previous call, so each call uses it up; any
        // nonzero amount scrolls exactly one row, up when positive.
        int wheel = Mouse.getDWheel();
        if (wheel != 0) {
            if (wheel > 0) {
                scrollOffset = Math.max(0, scrollOffset - 1);
            } else {
                scrollOffset = Math.min(maxScroll, scrollOffset + 1);
            }
        }
    }

    /**
     * Passes the configured command string to field_71439_g.func_71165_d and does nothing when
     * field_71439_g is null.
     */
    private void executeCommand(Minecraft mc, String command) {
        if (mc.field_71439_g != null) {
            mc.field_71439_g.func_71165_d(command);
        }
    }

    private void playClickSound(Minecraft mc) {
        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
    }

    /**
     * GL scissor works in framebuffer pixels with its origin at the bottom, so GUI coordinates are
     * multiplied by a factor and Y is flipped using field_71440_d.
     */
    private void setScissor(Minecraft mc, int x, int y, int width, int height) {
        int scale = mc.field_71474_y.field_74335_Z;
        // A field_74335_Z of 0 becomes 1000, so only the 320 and 240 limits cap the factor.
        if (scale == 0) scale = 1000;

        int factor = 0;
        // factor grows while field_71443_c and field_71440_d divided by factor+1 stay at least 320
        // and 240; e.g. 1920 and 1080 with no cap give 4, since 1080/5 = 216.
        while (factor < scale && mc.field_71443_c / (factor + 1) >= 320 && mc.field_71440_d / (factor + 1) >= 240) {
            factor++;
        }

        GL11.glScissor(x * factor, mc.field_71440_d - (y + height) * factor, width * factor, height * factor);
    }

    public static void drawRect(int left, int top, int right, int bottom, int color) {
        // Unpacks ARGB: 0xC0101010 gives alpha 192/255 and 16/255 for each color channel.
        float a = (color >> 24 & 255) / 255.0F;
        float r = (color >> 16 & 255) / 255.0F;
        float g = (color >> 8 & 255) / 255.0F;
        float b = (color & 255) / 255.0F;

        Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glEnable(GL11.GL_BLEND);
        // Texturing stays off while the flat quad is drawn and is switched back on after; blending
        // ends disabled, and the GL color is left at this rectangle's color.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(r, g, b, a);
        tessellator.func_78382_b();
        tessellator.func_78377_a(left, bottom, 0.0D);
        tessellator.func_78377_a(right, bottom, 0.0D);
        tessellator.func_78377_a(right, top, 0.0D);
        tessellator.func_78377_a(left, top, 0.0D);
        tessellator.func_78381_a();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
