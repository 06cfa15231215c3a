/*
 * Opens CreditListActivity for a result. It passes the bank list from the add-credit screen's view
 * model, plus the bank already chosen when there is one.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;

class BankListClickListener implements View.OnClickListener {
    final AddCreditActivity activity;

    BankListClickListener(final AddCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Returns early when the pre-fetched info, its bank list or the list's entries are
        // missing, so the list screen never opens empty.
        if (activity.viewModel.creditBeforeInfo == null || activity.viewModel.creditBeforeInfo.getBankList() == null
                || activity.viewModel.creditBeforeInfo.getBankList().size() == 0)
            return;
        Intent intent = new Intent();
        intent.setClass(activity, CreditListActivity.class);
        intent.putExtra("creditList", (Serializable) activity.viewModel.creditBeforeInfo.getBankList());
        if (activity.viewModel.creditBank != null) intent.putExtra("selectCredit", activity.viewModel.creditBank);
        // The result comes back to AddCreditActivity under request code 1001, which is how that
        // activity can tell this pick apart from its other requests.
        activity.startActivityForResult(intent, 1001);
    }
}
