package com.dordavia.entity;

import java.io.Serializable;

/**
 * A product tag; color "blue" or another (red).
 */
public class Tag implements Serializable {

    private String title;
    /**
     * Compared with "blue"; every other value gives the red style.
     */
    private String color;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
