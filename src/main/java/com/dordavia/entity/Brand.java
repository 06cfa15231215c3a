/*
 * Maps a brand advertisement entry from JSON through Gson: id, title, link, message text and
 * photo, a creation time and an array of picture strings. id has no SerializedName and so is read
 * from the JSON key id.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 品牌广告Bean
 */


public class Brand {

    /**
     * 品牌Id
     */
    private int id;

    /**
     * 顶部广告字
     */
    @SerializedName("detail_title")
    private String detailTitle;

    /**
     * 跳转Url
     */
    @SerializedName("msg_url")
    private String msgUrl;

    /**
     * (活动)消息主题
     */
    @SerializedName("msg_content")
    private String msgContent;

    /**
     * (活动)消息正文图片链接
     */
    @SerializedName("msg_photo")
    private String msgPhoto;

    /**
     * Held as int; a JSON number outside the int range makes Gson fail on the whole object.
     */
    @SerializedName("create_time")
    private int createTime;

    /**
     * 图片集合
     */
    @SerializedName("display_pic")
    private String[] displayPic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgPhoto() {
        return msgPhoto;
    }

    public void setMsgPhoto(String msgPhoto) {
        this.msgPhoto = msgPhoto;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored array itself, so writing into it changes this Brand; it is null when
     * display_pic was absent.
     */
    public String[] getDisplayPic() {
        return displayPic;
    }

    public void setDisplayPic(String[] displayPic) {
        this.displayPic = displayPic;
    }

    /**
     * Uses Arrays.toString so the picture strings print element by element rather than as an array
     * reference; a null array prints null.
     */
    @Override
    public String toString() {
        return "Brand{" +
                "id=" + id +
                ", detailTitle='" + detailTitle + '\'' +
                ", msgUrl='" + msgUrl + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", msgPhoto='" + msgPhoto + '\'' +
                ", createTime=" + createTime +
                ", displayPic=" + Arrays.toString(displayPic) +
                '}';
    }
}
