package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Opens the choice between balance and demand holding as the source of a repayment.
 */
class PaySourceClickListener implements View.OnClickListener {
    /**
     * CreditSelectActivity's result comes back to the activity under this code, so it must differ
     * from the activity's other request codes.
     */
    static final int REQUEST_CODE_SELECT = 1002;

    final CreditInputPasswdActivity activity;

    PaySourceClickListener(CreditInputPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(activity, CreditSelectActivity.class);
        // Read at click time, so the choice screen gets the amount entered so far.
        intent.putExtra("amount", activity.viewModel.amount.get());
        intent.putExtra("walletAmount", activity.walletAmount);
        intent.putExtra("demandAmount", activity.demandAmount);
        intent.putExtra("selectType", activity.viewModel.paySource.get());
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT);
    }
}
