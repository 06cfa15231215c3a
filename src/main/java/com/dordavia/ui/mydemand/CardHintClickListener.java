/*
 * Shows the bindcard_mobile1 string resource as an alert when the hint control in
 * AddCreditActivity is tapped, after reporting the tap to VdsAgent.
 */
package com.dordavia.ui.mydemand;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.custom.DialogUtils;

class CardHintClickListener implements View.OnClickListener {
    
    final AddCreditActivity activity;
    
    CardHintClickListener(AddCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DialogUtils.showAlert(activity, activity.getText(R.string.bindcard_mobile1).toString());
    }
}
