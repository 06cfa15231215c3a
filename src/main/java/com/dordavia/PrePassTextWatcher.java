package com.dordavia;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the confirm button only while a password is typed.
 */
class PrePassTextWatcher implements TextWatcher {
    final ZRBPreResetLoginPassActivity activity;

    PrePassTextWatcher(ZRBPreResetLoginPassActivity activity) {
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
        // Checked after every edit, so deleting the whole password disables confirm again.
        if (activity.hasPasswordInput()) {
            activity.enableConfirm();
        } else {
            activity.disableConfirm();
        }
    }
}
