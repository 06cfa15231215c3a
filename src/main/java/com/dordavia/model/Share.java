package com.dordavia.model;

/**
 * Share settings of the platform (first "fixed_banner" entry).
 */
public class Share {

    /**
     * Names mirror the answer's snake-case keys, so renaming a field needs an explicit key
     * mapping. Every field stays null when its key is missing, so test before showing or sharing.
     */
    private String share_title;
    private String share_content;
    private String share_icon;
    private String share_url;
    private String image_url;
    private String detail_url;
    private String name;
    private String title;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
