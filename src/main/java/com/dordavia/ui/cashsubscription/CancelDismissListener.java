/*
 * Handles the decline button of the cancel dialog from RecordItemClickListener. It records the
 * click for analytics and dismisses the dialog, and it leaves the record and the view model
 * untouched.
 */
package com.dordavia.ui.cashsubscription;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelDismissListener implements DialogInterface.OnClickListener {
    final RecordItemClickListener parent;

    CancelDismissListener(RecordItemClickListener host){
        parent = host;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
    }
}
