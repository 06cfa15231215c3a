/*
 * Timer task that asks the input method manager, fetched through the password field's context, to
 * show the soft keyboard for that field. FocusHandler schedules it after it has focused the field.
 */
package com.dordavia.ui.withdraw;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class FocusTimerTask extends TimerTask {
    final FocusHandler focusHandler;

    FocusTimerTask(FocusHandler focusHandler) {
        this.focusHandler = focusHandler;
    }

    public void run() {
        InputMethodManager inputManager = (InputMethodManager) focusHandler.activity.binding.etPassword
        .getContext().getSystemService(WithDrawPreActivity.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(focusHandler.activity.binding.etPassword, 0);
    }
}
