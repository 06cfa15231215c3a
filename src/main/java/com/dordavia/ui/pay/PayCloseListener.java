/*
 * Handles PayActivity's close button: reports the click to GrowingIO, logs a Umeng close event
 * when mobclickFlag and rechargeType both equal 20001, and always finishes the activity.
 */
package com.dordavia.ui.pay;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

class PayCloseListener implements View.OnClickListener {
    final PayActivity activity;

    PayCloseListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (activity.mobclickFlag == 20001 && activity.rechargeType == 20001) {
            // Product ids 1 and 201 share one event name; any other id logs the other.
            if (activity.payPresenter.productId == 1 || activity.payPresenter.productId == 201) {
                MobclickAgent.onEvent(activity, "HQbuy_Close");
            } else {
                MobclickAgent.onEvent(activity, "DQbuy_Close");
            }
        }
        activity.finish();
    }
}
