/*
 * Forwards taps on the repayment success screen to CreditRepaySuccessActivity.returnToCredit,
 * after reporting the click to VdsAgent.
 */
package com.dordavia.ui.mydemand;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RepaySuccessClickListener implements View.OnClickListener {
    final CreditRepaySuccessActivity activity;

    RepaySuccessClickListener(final CreditRepaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.returnToCredit();
    }
}
