// Stands in for Umeng social's share-platform enum (com.umeng.socialize.bean.SHARE_MEDIA): the
// WeChat targets the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
