/*
 * Focus listener that shows the custom keyboard for an EditText when it gains focus and hides it
 * when focus leaves.
 */
package com.dordavia.custom;

import android.view.View;

class FocusChangeHandler implements View.OnFocusChangeListener {

    final KeyboardHelper helper;

    FocusChangeHandler(KeyboardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            helper.showKeyboard(v);
        } else {
            helper.hideKeyboard();
        }
    }
}
