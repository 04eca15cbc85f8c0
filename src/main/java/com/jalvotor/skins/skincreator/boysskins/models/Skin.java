package com.jalvotor.skins.skincreator.boysskins.models;

/**
 * One skin of a category file: its display name and the base name of its texture, which is
 * file + ".png" in the assets and in the storage bucket.
 */
public class Skin {
    private String name;
    private String file;

    public Skin(String name, String file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }
}
