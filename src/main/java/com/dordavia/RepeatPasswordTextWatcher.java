package com.dordavia;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the submit button only while code and both passwords are filled.
 */
class RepeatPasswordTextWatcher implements TextWatcher {
    final ResetPasswordNewTwoActivity activity;

    RepeatPasswordTextWatcher(ResetPasswordNewTwoActivity activity) {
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
        // Clickable and background change together so a disabled button also looks disabled;
        // checked after every edit, so emptying any field disables it again.
        if (activity.isCodeAndPasswordFilled()) {
            activity.submitButton.setClickable(true);
            activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.zrb_icon_coupon_arrow));
        } else {
            activity.submitButton.setClickable(false);
            activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.zrb_icon_coupon_new));
        }
    }
}
