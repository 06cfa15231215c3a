package com.dordavia;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import java.util.TimerTask;

/**
 * Shows the keyboard for the refocused phone field.
 */
class ModifyDelayTask extends TimerTask {
    final PreResetpassNewActivity activity;

    ModifyDelayTask(PreResetpassNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Toggles rather than shows, so the keyboard appears only if it is hidden at this moment.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
