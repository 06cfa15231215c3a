package com.dordavia.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.prefs.TextFormatter;

/**
 * "全部": fills the amount field with the whole withdrawable amount.
 */
class AllMoneyClickListener implements View.OnClickListener {
    final WithDrawPreActivity activity;

    AllMoneyClickListener(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Replaces whatever was typed with the formatted withdrawable amount.
        activity.binding.etAmount.setText(TextFormatter.formatFloorAlt2(activity.viewModel.canWithdraw));
        // Cursor to the end of the new text, so further typing appends to it.
        activity.binding.etAmount.setSelection(activity.binding.etAmount.getText().length());
    }
}
