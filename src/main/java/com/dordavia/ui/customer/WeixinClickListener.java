package com.dordavia.ui.customer;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Right title button: opens WeChat, or shows a toast when it can't be opened.
 */
class WeixinClickListener implements View.OnClickListener {

    final WeixinActivity activity;

    WeixinClickListener(WeixinActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        try {
            Intent intent = new Intent();
            // An explicit component starts that package's launcher activity directly, as a tap on
            // its home icon would.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK runs it in its own task rather than on top of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            activity.showToast("打开微信失败");
        }
    }
}
