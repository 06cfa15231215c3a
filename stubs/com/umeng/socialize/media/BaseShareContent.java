// Stands in for Umeng social's share content (com.umeng.socialize.media): text, title, link and
// image of one share; the per-platform contents extend it.
package com.umeng.socialize.media;

public class BaseShareContent {
    String shareContent;
    String title;
    String targetUrl;
    UMImage shareImage;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }
}
