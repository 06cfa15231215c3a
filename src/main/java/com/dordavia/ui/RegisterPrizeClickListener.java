/*
 * Click handler on the prize screen that starts registration through
 * AppUtils.startRegisterWithPhone and then logs the Activityaward_receiveaward analytics event; it
 * does not finish the prize screen.
 */
package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.AppUtils;

class RegisterPrizeClickListener implements View.OnClickListener {
        final RegisterPrizeActivity activity;

        RegisterPrizeClickListener(RegisterPrizeActivity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // VdsAgent.onClick is called before the screen change.
            VdsAgent.onClick(this, v);
            // Opens registration with the source code 910921 and the user's phone number filled in.
            AppUtils.startRegisterWithPhone(activity, "home_product", 910921, activity.phoneNum);
            com.umeng.analytics.MobclickAgent.onEvent(activity, "Activityaward_receiveaward");
        }
    }
