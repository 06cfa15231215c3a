/*
 * View click listener that reports the click to the analytics agent, then finishes
 * AppointInputPasswdActivity, closing the password screen without setting a result here.
 */
package com.dordavia.ui.demandappoint;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CloseActivityClickListener implements View.OnClickListener {
    final AppointInputPasswdActivity activity;

    CloseActivityClickListener(AppointInputPasswdActivity activity){
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.finish();
    }
}
