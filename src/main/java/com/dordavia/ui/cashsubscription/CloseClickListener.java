/*
 * Click handler for InputPasswordActivity's title image. It finishes the screen without setting a
 * result, so the caller gets Android's default RESULT_CANCELED and ignores it.
 */
package com.dordavia.ui.cashsubscription;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CloseClickListener implements View.OnClickListener {
    final InputPasswordActivity activity;

    CloseClickListener(InputPasswordActivity host){
        activity = host;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
