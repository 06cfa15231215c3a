package com.dordavia;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button only while phone and code are both filled.
 */
class PhoneTextWatcher implements TextWatcher {
    final PreResetpassNewActivity activity;

    PhoneTextWatcher(PreResetpassNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both fields are checked again after every edit, so emptying either one disables the next
     * button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (activity.isInputFilled()) {
            activity.enableNextButton();
        } else {
            activity.disableNextButton();
        }
    }
}
