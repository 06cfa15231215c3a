// Stands in for the share-platform constants as the Umeng social SDK's own WeChat code in the tree
// names them (com.umeng.socialize.bean.p, a scrambled name that file keeps): the SHARE_MEDIA values.
package com.umeng.socialize.bean;

public final class p {
    public static final SHARE_MEDIA WEIXIN = SHARE_MEDIA.WEIXIN;
    public static final SHARE_MEDIA WEIXIN_CIRCLE = SHARE_MEDIA.WEIXIN_CIRCLE;

    private p() {
    }
}
