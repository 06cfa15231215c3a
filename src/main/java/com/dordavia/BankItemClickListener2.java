package com.dordavia;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Takes the tapped bank from the bank popup.
 */
class BankItemClickListener2 implements AdapterView.OnItemClickListener {
    final ZRBV3BankChangeActivity activity;

    BankItemClickListener2(ZRBV3BankChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // position indexes bankList directly, so it must match the popup's rows in order. The
        // whole bank object is kept; the field gets only its name.
        activity.selectedBank = activity.bankList.get(position);
        activity.bankEdit.setText(activity.selectedBank.getName());
        activity.popupWindow.dismiss();
    }
}
