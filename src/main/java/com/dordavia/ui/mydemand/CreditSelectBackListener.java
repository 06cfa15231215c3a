/*
 * The back control closes CreditSelectActivity with RESULT_CANCELED and an intent with no extras,
 * so no selectType reaches the caller.
 */
package com.dordavia.ui.mydemand;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CreditSelectBackListener implements View.OnClickListener {
    final CreditSelectActivity activity;

    CreditSelectBackListener(final CreditSelectActivity activity) {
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
