package com.dordavia.ui.withdraw;

import android.view.View;

/**
 * Puts the cursor after the amount when the amount field gets the focus.
 */
class AmountFocusListener implements View.OnFocusChangeListener {
    final WithDrawPreActivity activity;

    AmountFocusListener(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only on gaining focus, so typing continues after the digits already there; losing focus
        // leaves the cursor alone.
        if (hasFocus) {
            activity.binding.etAmount.setSelection(activity.binding.etAmount.getText().length());
        }
    }
}
