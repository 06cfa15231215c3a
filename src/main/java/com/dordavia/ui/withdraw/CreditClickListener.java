/*
 * Click listener on the fee hint of the amount screen. It reports the click to the analytics
 * agent, then opens the credit screen with an explicit intent from the amount activity.
 */
package com.dordavia.ui.withdraw;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.mydemand.MyCreditActivity;

/**
 * Opens MyCreditActivity when clicked
 */
class CreditClickListener implements View.OnClickListener {
    final WithDrawPreActivity activity;

    CreditClickListener(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The intent is explicit through setClass, so it needs no intent filter and carries no
        // extras.
        Intent intent = new Intent();
        intent.setClass(activity, MyCreditActivity.class);
        activity.startActivity(intent);
    }
}
