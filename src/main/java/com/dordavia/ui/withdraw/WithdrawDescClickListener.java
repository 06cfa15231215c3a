package com.dordavia.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;

/**
 * Explains the withdrawable amount in a toast.
 */
class WithdrawDescClickListener implements View.OnClickListener {
    final WithDrawPreActivity activity;

    WithdrawDescClickListener(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // toString drops any styling the resource text carries.
        activity.showToast(activity.getText(R.string.can_withdraw_desc).toString());
    }
}
