package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One floating activity card. Serializable: the list travels in the dialog's arguments.
 */
public class FloatItem implements Serializable {

    /**
     * Read from the key "id". Renaming this field does not change the key.
     */
    @SerializedName("id")
    private int cardId;
    private String title;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("link_url")
    private String linkUrl;
    /**
     * The share fields are carried with the card so the dialog can share without a second request.
     */
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_content")
    private String shareContent;
    @SerializedName("share_icon")
    private String shareIcon;
    @SerializedName("share_url")
    private String shareUrl;

    public int getCardId() {
        return cardId;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
