/*
 * TimerTask run 600 ms after showKeyboard that toggles the soft keyboard on the Timer's background
 * thread, so calling it while the keyboard is open closes the keyboard.
 */
package com.dordavia.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ToggleKeyboardTask extends TimerTask {
    final BaseActivity activity;
    final EditText text;

    ToggleKeyboardTask(BaseActivity activity, EditText editText) {
        this.activity = activity;
        this.text = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
