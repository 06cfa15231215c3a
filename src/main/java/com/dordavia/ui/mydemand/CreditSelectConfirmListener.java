/*
 * Confirms the choice on CreditSelectActivity: it returns the current selectType under the
 * "selectType" extra with RESULT_OK, then closes the screen.
 */
package com.dordavia.ui.mydemand;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CreditSelectConfirmListener implements View.OnClickListener {
    final CreditSelectActivity activity;

    CreditSelectConfirmListener(final CreditSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent result = new Intent();
        // The field is read at tap time, so whatever value the screen holds at that moment is the
        // one returned.
        result.putExtra("selectType", activity.selectType);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
