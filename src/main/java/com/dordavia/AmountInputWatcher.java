package com.dordavia;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the recharge button only for an amount above 0.
 */
class AmountInputWatcher implements TextWatcher {
    final ZRBHFRechargeActivity activity;

    AmountInputWatcher(ZRBHFRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every edit, deletes included, so the button always follows the text as it now
     * stands.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (activity.isAmountPositive()) {
            activity.enableButton();
        } else {
            activity.disableButton();
        }
    }
}
