package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 公告 / 月报 item (same keys as Brand). The older screens fill it by hand with their own setter
 * names for the same keys.
 */
public class Notice {

    private int id;
    @SerializedName("detail_title")
    private String detailTitle;
    @SerializedName("msg_url")
    private String msgUrl;
    @SerializedName("msg_content")
    private String msgContent;
    @SerializedName("msg_photo")
    private String msgPhoto;
    @SerializedName("create_time")
    private int createTime;
    /**
     * No SerializedName, so the JSON key is "unread".
     */
    private boolean unread;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    /**
     * Alias of getDetailTitle, for the older screens.
     */
    public String getTitle() {
        return detailTitle;
    }

    /**
     * setTitle and setShare_title write the same field, so the last call wins.
     */
    public void setTitle(String title) {
        this.detailTitle = title;
    }

    public void setShare_title(String shareTitle) {
        this.detailTitle = shareTitle;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    /**
     * setUrl and setShare_url both write msgUrl.
     */
    public void setUrl(String url) {
        this.msgUrl = url;
    }

    public void setShare_url(String shareUrl) {
        this.msgUrl = shareUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    /**
     * setContent and setShare_content both write msgContent.
     */
    public void setContent(String content) {
        this.msgContent = content;
    }

    public void setShare_content(String shareContent) {
        this.msgContent = shareContent;
    }

    public String getMsgPhoto() {
        return msgPhoto;
    }

    /**
     * The Brand-style key share_icon fills msgPhoto.
     */
    public void setShare_icon(String shareIcon) {
        this.msgPhoto = shareIcon;
    }

    public int getCreateTime() {
        return createTime;
    }

    /**
     * Alias of getCreateTime. setTime writes the same field.
     */
    public int getTime() {
        return createTime;
    }

    public void setTime(int time) {
        this.createTime = time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
