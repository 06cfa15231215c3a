package com.dordavia.entity;

/**
 * Invitation progress shown on the account tab (from the user info "invitation" object).
 */
public class Invitation {

    private boolean point;
    private String word;
    /**
     * The field names are the JSON keys, hence picture_url. Renaming a field breaks parsing.
     */
    private String picture_url;
    private String h5;

    public boolean isPoint() {
        return point;
    }

    public void setPoint(boolean point) {
        this.point = point;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }
}
