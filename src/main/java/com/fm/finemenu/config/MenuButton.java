/*
 * One button entry in Buttons.json: Gson maps each JSON object's keys onto these public fields by
 * name, so renaming a field changes the file format.
 */
package com.fm.finemenu.config;

public class MenuButton {
    public int id;
    public String name;
    public String description;
    public String command;
    public String textureNormal;
    public String textureHover;
    
    public MenuButton(int id, String name, String description, String command, String textureNormal, String textureHover) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.command = command;
        this.textureNormal = textureNormal;
        this.textureHover = textureHover;
    }
}
