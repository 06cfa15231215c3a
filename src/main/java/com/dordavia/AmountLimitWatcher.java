package com.dordavia;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Disables the recharge button for an amount above the bank's single limit.
 */
class AmountLimitWatcher implements TextWatcher {
    final ZRBHFRechargeActivity activity;

    AmountLimitWatcher(ZRBHFRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        double value;
        try {
            // Empty or unparsable text counts as 0, which never passes the limit test below.
            value = Double.parseDouble(s.toString().trim());
        } catch (Exception e) {
            value = 0;
        }
        // A limit of 0 or below means no limit is applied. This watcher only ever disables; it
        // never re-enables the button.
        if (activity.singleLimit > 0 && value > activity.singleLimit) {
            activity.disableButton();
        }
    }
}
