/*
 * Keeps the menu's button list and layout settings in two JSON files inside a FineMenu folder, and
 * exposes them through the static buttons and menuConfig fields. init has to run first: it sets
 * the file paths that the private helpers read, writes defaults for whichever file is missing,
 * then loads both files. Writes use pretty-printed Gson in UTF-8. Reads replace the fields with
 * the parsed contents, keeping the prior values when a file is empty.
 */
package com.fm.finemenu.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ConfigHandler {
    /**
     * configFolder, configFile and menuConfigFile stay null until init runs, and every private
     * helper here reads at least one of them.
     */
    private static File configFolder;
    private static File configFile;
    private static File menuConfigFile;
    /**
     * loadConfig replaces this list rather than refilling it, so code that kept the earlier
     * reference keeps seeing the old contents.
     */
    public static List<MenuButton> buttons = new ArrayList<>();
    public static MenuConfig menuConfig = new MenuConfig();
    
    public static void init(File file) {
        // The folder sits beside the given file: for config/x.cfg it becomes config/FineMenu.
        configFolder = new File(file.getParentFile(), "FineMenu");
        if (!configFolder.exists()) {
            configFolder.mkdirs();
        }
        
        configFile = new File(configFolder, "Buttons.json");
        menuConfigFile = new File(configFolder, "Config.json");
        
        // Defaults are written only when a file is absent, so hand edits to an existing file
        // survive. A present but empty or malformed file is never rewritten.
        if (!configFile.exists()) {
            createDefaultConfig();
        }
        if (!menuConfigFile.exists()) {
            createDefaultMenuConfig();
        }
        // Loading after the default step sends fresh defaults through the same JSON round trip, so
        // the first launch uses exactly what was written to disk.
        loadConfig();
        loadMenuConfig();
    }
    
    private static void createDefaultConfig() {
        // Appends to whatever buttons holds. On a first init it starts empty, which yields fifteen
        // entries with ids 0 to 14 that loadConfig then replaces with the same data read back.
        buttons.add(new MenuButton(0, "Спавн", "Телепортация на спавн", "/spawn", 
            "finemenu:textures/gui/button_home.png", "finemenu:textures/gui/button_home_hover.png"));
        buttons.add(new MenuButton(1, "РТП", "Рандомный телепорт", "/rtp", 
            "finemenu:textures/gui/rtp.png", "finemenu:textures/gui/rtp_hover.png"));
        buttons.add(new MenuButton(2, "Эндер сундук", "Открыть эндер-сундук (PREMIUM+)", "/enderchest", 
            "finemenu:textures/gui/enderchest.png", "finemenu:textures/gui/enderchest_hover.png"));
        buttons.add(new MenuButton(3, "Лечение", "Восстановить своё здоровье (PREMIUM+)", "/healme", 
            "finemenu:textures/gui/healme.png", "finemenu:textures/gui/healme_hover.png"));
        buttons.add(new MenuButton(4, "Восполнение сытости", "Пополнить свою сытость (VIP+)", "/feedme", 
            "finemenu:textures/gui/feedme.png", "finemenu:textures/gui/feedme_hover.png"));
        buttons.add(new MenuButton(5, "Полёт", "Переключение режима полёта (GRAND+)", "/fly", 
            "finemenu:textures/gui/fly.png", "finemenu:textures/gui/fly_hover.png"));
        buttons.add(new MenuButton(6, "Возврат", "Возврат на прошлое место смерти/телепорта (GRAND+)", "/back", 
            "finemenu:textures/gui/back.png", "finemenu:textures/gui/back_hover.png"));
        buttons.add(new MenuButton(7, "Починка", "Починка предмета в руке (PREMIUM+) [Может не работать с модовыми]", "/repair", 
            "finemenu:textures/gui/repair.png", "finemenu:textures/gui/repair_hover.png"));
        buttons.add(new MenuButton(8, "Прыжок", "Совершить прыжок на блок на который смотрит игрок (GRAND+)", "/jump", 
            "finemenu:textures/gui/jump.png", "finemenu:textures/gui/jump_hover.png"));
        buttons.add(new MenuButton(9, "Верстак", "Открыть удалённый верстак 3х3 (VIP+)", "/workbench", 
            "finemenu:textures/gui/wb.png", "finemenu:textures/gui/wb_hover.png"));
        buttons.add(new MenuButton(10, "Надеть на голову", "Поместить на голову блок из руки (PREMIUM+)", "/hat", 
            "finemenu:textures/gui/hat.png", "finemenu:textures/gui/hat_hover.png"));
        buttons.add(new MenuButton(11, "Бдительность", "Проверить наличие игроков поблизости (PREMIUM+)", "/near", 
            "finemenu:textures/gui/near.png", "finemenu:textures/gui/near_hover.png"));
        buttons.add(new MenuButton(12, "Вип-набор", "Получить кит ранга Вип (VIP & SPONSOR)", "/kit vip", 
            "finemenu:textures/gui/kit_vip.png", "finemenu:textures/gui/kit_vip_hover.png"));
        buttons.add(new MenuButton(13, "Премиум-набор", "Получить кит ранга Премиум (PREMIUM & SPONSOR)", "/kit premium", 
            "finemenu:textures/gui/kit_premium.png", "finemenu:textures/gui/kit_premium_hover.png"));
        buttons.add(new MenuButton(14, "Гранд-набор", "Получить кит ранга Гранд (GRAND & SPONSOR)", "/kit grand", 
            "finemenu:textures/gui/kit_grand.png", "finemenu:textures/gui/kit_grand_hover.png"));
        
        saveConfig();
    }
    
    private static void createDefaultMenuConfig() {
        // Resets to a fresh instance before writing, so Config.json receives the field
        // initializers rather than any earlier state.
        menuConfig = new MenuConfig();
        saveMenuConfig();
    }
    
    private static void saveConfig() {
        try {
            if (!configFolder.exists()) {
                configFolder.mkdirs();
            }
            
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // FileOutputStream truncates an existing Buttons.json. An IOException is only printed,
            // and the in-memory list is left unchanged.
            Writer writer = new OutputStreamWriter(new FileOutputStream(configFile), StandardCharsets.UTF_8);
            gson.toJson(buttons, writer);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private static void saveMenuConfig() {
        try {
            if (!configFolder.exists()) {
                configFolder.mkdirs();
            }
            
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            Writer writer = new OutputStreamWriter(new FileOutputStream(menuConfigFile), StandardCharsets.UTF_8);
            gson.toJson(menuConfig, writer);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private static void loadConfig() {
        try (Reader reader = new InputStreamReader(new FileInputStream(configFile), StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<MenuButton>>(){}.getType();
            // Gson returns null for an empty file, which the check below turns into an empty list.
            // A parse error jumps to the catch and leaves buttons as it was before the call.
            buttons = gson.fromJson(reader, listType);
            
            if (buttons == null) {
                buttons = new ArrayList<>();
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
    }
    
    private static void loadMenuConfig() {
        try (Reader reader = new InputStreamReader(new FileInputStream(menuConfigFile), StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            // Keys missing from the file keep MenuConfig's initial values. A null result from an
            // empty file leaves the current menuConfig in place.
            MenuConfig loaded = gson.fromJson(reader, MenuConfig.class);
            
            if (loaded != null) {
                menuConfig = loaded;
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
    }
}
