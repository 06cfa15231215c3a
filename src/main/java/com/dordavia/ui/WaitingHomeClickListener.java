/*
 * Click handler on the waiting screen that opens the main activity, sends the seeHome local
 * broadcast and logs the product_nowait analytics event, in that order. Unlike
 * WaitingStartReceiver, it leaves the waiting screen open.
 */
package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.AppUtils;

class WaitingHomeClickListener implements View.OnClickListener {
        final WaitingActivity activity;

        WaitingHomeClickListener(WaitingActivity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            AppUtils.startMainActivity(activity);
            AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
            com.umeng.analytics.MobclickAgent.onEvent(activity, "product_nowait");
        }
    }
