/*
 * The cancel control of CreditSelectActivity behaves like its back control: it sets
 * RESULT_CANCELED with an extra-free intent and finishes, returning no selectType.
 */
package com.dordavia.ui.mydemand;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CreditSelectCancelListener implements View.OnClickListener {
    final CreditSelectActivity activity;

    CreditSelectCancelListener(final CreditSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent result = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, result);
        activity.finish();
    }
}
