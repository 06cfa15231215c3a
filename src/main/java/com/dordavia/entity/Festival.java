package com.dordavia.entity;

/**
 * A festival day of the custom-term calendar; date in seconds.
 */
public class Festival {

    private String name;
    /**
     * Seconds. Multiply by 1000L for milliseconds, not by the int 1000.
     */
    private int date;

    public String getName() {
        return name;
    }

    public int getDate() {
        return date;
    }
}
