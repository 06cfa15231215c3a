/*
 * Finishes a share on the thread of the handler it was posted to. Code 200 shows a success toast
 * and logs an analytics event chosen by the window's source, and in every case the share window is
 * dismissed if it is still showing.
 */
package com.dordavia.prefs;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

class ShareResultToast implements Runnable {
    final int code;
    final ShareResultListener listener;

    ShareResultToast(ShareResultListener shareResultListener, int resultCode) {
        listener = shareResultListener;
        code = resultCode;
    }

    @Override
    public void run() {
        String toastMsg;
        if (code == 200) {
            toastMsg = new StringBuilder().append("").append("分享成功").toString();
            Toast toast = ToastUtil.makeToast(listener.dialog.activity, toastMsg);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            // Calling equals on the literal allows a null source. A null or unlisted source logs
            // no event.
            if ("income".equals(listener.dialog.source)) {
                // The event name ends in type + 1, so type 0 gives "Profit_eyepic1".
                com.umeng.analytics.MobclickAgent.onEvent(listener.dialog.activity, "Profit_eyepic"+(listener.dialog.type+1));
            } else if ("letou_detail".equals(listener.dialog.source)) {
                com.umeng.analytics.MobclickAgent.onEvent(listener.dialog.activity, "product_detail_success");
            } else if ("letou_buy_success".equals(listener.dialog.source)) {
                com.umeng.analytics.MobclickAgent.onEvent(listener.dialog.activity, "Buysuccess_success");
            } else if ("letou_myletou_detail".equals(listener.dialog.source)) {
                com.umeng.analytics.MobclickAgent.onEvent(listener.dialog.activity, "Profit_success");
            }
        } else {
            toastMsg = new StringBuilder().append("").append("平台分享失败").toString();
        }
        if (listener.dialog.isShowing()) {
            listener.dialog.dismiss();
        }
    }
}
