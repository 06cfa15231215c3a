package com.dordavia;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the bind button only while bank, card number and mobile are filled.
 */
class MobileWatcher implements TextWatcher {
    final ZRBV3BankChangeActivity activity;

    MobileWatcher(ZRBV3BankChangeActivity activity) {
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
        // Every edit rechecks bank, card number and mobile together, so clearing any one disables
        // binding again.
        if (activity.isBankInfoFilled()) {
            activity.enableBindButton();
        } else {
            activity.disableBindButton();
        }
    }
}
