package com.dordavia;

import android.view.View;

import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.CommonUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Copies the WeChat account to the clipboard and opens WeChat.
 */
class WeixinClickListener implements View.OnClickListener {
    final AboutActivity activity;

    WeixinClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Copied before WeChat opens so the account can be pasted there; the toast shows the same
        // text.
        CommonUtils.copyToClipboard(activity, activity.weixinNumText.getText().toString());
        activity.showToast(activity.weixinNumText.getText() + "已复制到剪贴板");
        AppUtils.startWeixin(activity);
    }
}
