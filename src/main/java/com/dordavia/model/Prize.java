package com.dordavia.model;

/**
 * One prize of the register success list.
 */
public class Prize {

    private String title;
    private String content;
    private String picture;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }
}
