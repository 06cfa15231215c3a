/*
 * Switches CreditSelectActivity to the other repayment source when that source's balance
 * qualifies. It returns the new selectType as an OK result and closes the screen.
 */
package com.dordavia.ui.mydemand;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.prefs.AmountCalculator;

class CreditSelectAutoListener implements View.OnClickListener {
    final CreditSelectActivity activity;

    CreditSelectAutoListener(final CreditSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // From type 1, the switch to type 2 needs subtract(demandAmount, amount) to be strictly
        // positive. A zero or negative difference leaves the choice unchanged and the screen open.
        if (activity.selectType == 1 && AmountCalculator.subtract(activity.demandAmount, activity.amount) > 0) {
            Intent result = new Intent();
            result.putExtra("selectType", 2);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
        // The mirror case: from type 2, the switch to type 1 needs subtract(walletAmount, amount)
        // to be strictly positive.
        if (activity.selectType == 2 && AmountCalculator.subtract(activity.walletAmount, activity.amount) > 0) {
            Intent result = new Intent();
            result.putExtra("selectType", 1);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
