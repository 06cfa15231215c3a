package com.dordavia;

import android.view.View;

import com.dordavia.prefs.CommonUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Copies the service mailbox for the manual real-name check to the clipboard.
 */
class CopyEmailListener implements View.OnClickListener {
    final ZRBIdmindActivity activity;

    CopyEmailListener(ZRBIdmindActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The toast is the only feedback that the copy happened.
        CommonUtils.copyToClipboard(activity, "service@company.example");
        activity.showToast("客服邮箱已复制到剪贴板");
    }
}
