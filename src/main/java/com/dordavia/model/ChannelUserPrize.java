/*
 * Pairs a picture URL with a text string, each stored and returned unchanged through its getter
 * and setter.
 */
package com.dordavia.model;

public class ChannelUserPrize {
    private String picture_url;
    private String text;

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
