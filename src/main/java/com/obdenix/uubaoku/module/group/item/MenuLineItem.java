package com.obdenix.uubaoku.module.group.item;

/**
 * One menu row: its type ("bq" or "xy") picks the screen opened on tap, img is a drawable id (0 for none).
 */
public class MenuLineItem {
    private String type;
    private String name;
    private int img;

    public MenuLineItem(String type, String name, int img) {
        this.type = type;
        this.name = name;
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
