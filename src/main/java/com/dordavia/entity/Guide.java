package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One home-page guide entry (text or image row, chosen by type). Serializable: the list is
 * cached through AppPreferences.setObject.
 */
public class Guide implements Serializable {

    /**
     * Adding or renaming fields changes the default serial version, so copies already cached fail
     * to deserialize.
     */
    private int type;
    private String text;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("detail_url")
    private String detailUrl;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
