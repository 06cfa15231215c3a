/*
 * Handles the confirm button of the cancel dialog that RecordItemClickListener opens for the row
 * at position. It logs an analytics event, passes the position to the view model's selectRecord
 * through the host activity, and dismisses the dialog.
 */
package com.dordavia.ui.cashsubscription;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    final RecordItemClickListener parent;
    final int position;

    CancelConfirmListener(RecordItemClickListener host, int pos){
        parent = host;
        position = pos;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        com.umeng.analytics.MobclickAgent.onEvent(parent.activity, "Appointment_Cancel");
        parent.activity.viewModel.selectRecord(position);
        dialog.dismiss();
    }
}
