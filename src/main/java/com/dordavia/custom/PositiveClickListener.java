/*
 * Click handler for the dialog's positive button. create() installs it only when a positive
 * listener was set, and it reports the click to VdsAgent and then forwards it.
 */
package com.dordavia.custom;

import android.content.DialogInterface;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PositiveClickListener implements View.OnClickListener {

    final AlertBuilders.AlertBuilder builder;
    final AlertBuilders dialog;

    PositiveClickListener(AlertBuilders.AlertBuilder builder, AlertBuilders dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        // The dialog is not dismissed here; the callback decides whether to close it.
        builder.positiveListener.onClick(dialog,
                DialogInterface.BUTTON_POSITIVE);
    }
}
