package com.dordavia.model;

/**
 * One prize of the register success list.
 */
public class Prize {

    private String title;
    private String content;
    private String picture;

    /**
     * Leaves title, content and picture null, so the getters then return null.
     */
    public Prize() {
    }

    public Prize(String title, String content, String picture) {
        this.title = title;
        this.content = content;
        this.picture = picture;
    }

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
