package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.AppUtils;

/**
 * Logs the click to both analytics back ends and does nothing else.
 */
class RegisterPrizeClickListener implements View.OnClickListener {
        final RegisterPrizeActivity activity;

        RegisterPrizeClickListener(RegisterPrizeActivity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // 910921 is the event id passed to AppUtils.logEvent, together with the user's phone
            // number.
            AppUtils.logEvent(activity, "home_product", 910921, activity.phoneNum);
            com.umeng.a.g.c(activity, "Activityaward_receiveaward");
        }
    }
