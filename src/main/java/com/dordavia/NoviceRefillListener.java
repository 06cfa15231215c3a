package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "重新填写金额": closes the dialog so the amount can be changed.
 */
class NoviceRefillListener implements DialogInterface.OnClickListener {
    final ZRBNoviceChannelActivity activity;

    NoviceRefillListener(ZRBNoviceChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // Only dismisses; the amount and the chosen red packet stay as they were for editing.
        dialog.dismiss();
    }
}
