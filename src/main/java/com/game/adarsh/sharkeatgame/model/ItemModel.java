package com.game.adarsh.sharkeatgame.model;

import java.io.Serializable;

/**
 * One shark of the FAQ grid. It travels to GridItemActivity as the "data" intent extra, so it is
 * Serializable.
 */
public class ItemModel implements Serializable {

    /**
     * Holds a resource id rather than a drawable, so the model serializes as one int and two
     * strings.
     */
    private int image;
    private String name;
    private String description;

    public ItemModel(int image, String name, String description) {
        this.image = image;
        this.name = name;
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
