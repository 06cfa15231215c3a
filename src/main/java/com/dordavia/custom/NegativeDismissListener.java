/*
 * Click handler that create() installs when the negative button has text but no listener. It
 * reports the click to VdsAgent and then dismisses the dialog without any callback.
 */
package com.dordavia.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NegativeDismissListener implements View.OnClickListener {
    final AlertBuilders.AlertBuilder builder;
    final AlertBuilders dialog;

    NegativeDismissListener(AlertBuilders.AlertBuilder builder, AlertBuilders dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        dialog.dismiss();
    }
}
