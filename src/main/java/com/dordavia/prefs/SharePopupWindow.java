package com.dordavia.prefs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.dordavia.ZRBV5App;
import com.dordavia.callback.ApiResponse;
import com.dordavia.callback.RequestListener;
import com.dordavia.custom.ButtonListPopup;
import com.dordavia.request.ApiRequestTag;

import org.json.JSONObject;

/**
 * Bottom popup that shares to WeChat friends or moments: an image (income tab, H5 bitmap) or a
 * link with title, text and icon (web pages). For an H5 activity (shareWithKey) the user first
 * authorizes WeChat, the WeChat profile is sent to the server, and then the link is shared.
 */
public class SharePopupWindow extends ButtonListPopup implements View.OnClickListener, RequestListener {
    /**
     * Both the share and the authorization run against this activity.
     */
    final Activity activity;
    /** Where the share started; ShareResultToast logs its event by it. */
    final String source;
    /** Index of the income image, for the income event name. */
    final int type;
    /** H5 activity id sent with the WeChat profile; set by shareWithKey. */
    String shareKey;
    ApiRequestTag infoRequest;
    /**
     * One social service under the "com.umeng.share" descriptor serves both the share and the
     * WeChat authorization.
     */
    private final UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share");
    private final Handler handler;
    private String title;
    private String content;
    private String url;
    private UMImage image;
    /**
     * The platform that onResponse shares to once the profile is stored.
     */
    private SHARE_MEDIA authMedia;

    /**
     * The buttons are in this order: WeChat friends, WeChat moments, cancel. Every public
     * constructor passes through here.
     */
    private SharePopupWindow(Activity activity, String source, int type, Handler handler) {
        super(activity);
        this.activity = activity;
        this.source = source;
        this.type = type;
        // Without a given handler the main handler is used, so onClick always has a handler to
        // post the dismissal to.
        this.handler = handler != null ? handler : ZRBV5App.mainHandler;
        // The tag carries the platform. The cancel button has none, so a click on it only
        // dismisses.
        addButton(View.NO_ID, "微信好友", this).setTag(SHARE_MEDIA.WEIXIN);
        addButton(View.NO_ID, "微信朋友圈", this).setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        addButton(View.NO_ID, "取消", this);
    }

    /** Income tab: shares the image resource shown there. */
    public SharePopupWindow(Activity activity, Integer imageRes, String source, int type) {
        this(activity, source, type, null);
        // imageRes is unboxed, so a null resource throws here.
        image = new UMImage(activity, imageRes.intValue());
    }

    /** H5 share of a loaded picture. */
    public SharePopupWindow(Activity activity, Bitmap bitmap, String source) {
        this(activity, source, 0, null);
        image = new UMImage(activity, bitmap);
    }

    public SharePopupWindow(Activity activity, String title, String content, String url, String iconUrl, Handler handler) {
        this(activity, title, content, url, iconUrl, handler, null);
    }

    public SharePopupWindow(Activity activity, String title, String content, String url, String iconUrl, Handler handler, String source) {
        this(activity, source, 0, handler);
        this.title = title;
        this.content = content;
        this.url = url;
        if (!TextUtils.isEmpty(iconUrl)) {
            // When there is no icon URL, image stays null and the link is shared without a
            // picture.
            image = new UMImage(activity, iconUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two WeChat buttons reach share.
        if (v.getTag() instanceof SHARE_MEDIA) {
            share((SHARE_MEDIA) v.getTag());
        }
        // The dismissal is posted, so it runs after the click returns. It happens for every
        // button, the share buttons included.
        handler.post(new DialogDismisser(this));
    }

    /**
     * The image constructors leave title, content and url null, so only the image is set. The same
     * fields are set for friends and for moments.
     */
    private void share(SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            CircleShareContent shareContent = new CircleShareContent();
            shareContent.setShareContent(content);
            shareContent.setTitle(title);
            shareContent.setTargetUrl(url);
            shareContent.setShareImage(image);
            controller.setShareMedia(shareContent);
        } else {
            WeiXinShareContent shareContent = new WeiXinShareContent();
            shareContent.setShareContent(content);
            shareContent.setTitle(title);
            shareContent.setTargetUrl(url);
            shareContent.setShareImage(image);
            controller.setShareMedia(shareContent);
        }
        // The outcome reaches ShareResultListener, not this popup.
        controller.postShare(activity, media, new ShareResultListener(this));
    }

    /** H5 activity: authorizes WeChat first; ShareAuthListener continues with doShareWithBundle. */
    public void shareWithKey(String key) {
        shareKey = key;
        // Set before authorizing, so a stored profile leads to a share on WeChat friends.
        authMedia = SHARE_MEDIA.WEIXIN;
        controller.doOauthVerify(activity, authMedia, new ShareAuthListener(this));
    }

    /** After authorization: reads the WeChat profile, which ShareUserInfoListener sends on. */
    void doShareWithBundle(SHARE_MEDIA media, Bundle bundle) {
        // Replaced with the platform the authorization reports.
        authMedia = media;
        controller.getPlatformInfo(activity, media, new ShareUserInfoListener(this, bundle));
    }

    /** WeChat answers through its own entry activity, so nothing arrives here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The same as onActivityResult, under the name older screens call. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Does nothing, because onActivityResult is empty.
        onActivityResult(requestCode, resultCode, data);
    }

    /** The same as shareWithKey, under the name older screens call. */
    public void authorize(String key) {
        shareWithKey(key);
    }

    /** Replaces the shared link; the platform list is not used, both WeChat buttons stay. */
    public void setShareInfo(String title, String content, String iconUrl, String url, String list) {
        this.title = title;
        this.content = content;
        this.url = url;
        // An empty icon URL keeps the previous image, so a bitmap or resource image stays in
        // place.
        if (!TextUtils.isEmpty(iconUrl)) {
            image = new UMImage(activity, iconUrl);
        }
    }

    @Override
    public void onRequestStart(ApiResponse response) {
    }

    /** The profile was stored: the link is shared on the authorized platform. */
    @Override
    public void onResponse(ApiResponse response, String results) {
        try {
            JSONObject json = new JSONObject(results);
            // optInt gives 0 when error_no is absent, so such a reply counts as stored and the
            // share goes ahead.
            if (json.optInt("error_no") == 0) {
                share(authMedia);
                return;
            }
            showToast(json.optString("error_message"));
        } catch (Exception e) {
            // Reached when the reply is not valid JSON or the share throws; a fixed failure text
            // is shown instead.
            showToast("获取微信信息失败");
        }
    }

    @Override
    public void onRequestEnd(ApiResponse response) {
    }

    @Override
    public void onFailure(ApiResponse response, String msg) {
        showToast(msg);
    }

    private void showToast(String msg) {
        VdsAgent.showToast(ToastUtil.makeToast(activity, msg));
    }
}
