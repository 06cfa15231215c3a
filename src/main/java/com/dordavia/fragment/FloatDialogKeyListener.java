/*
 * Key listener for the float dialog: the back key makes the fragment close its dialog, and every
 * other key passes through untouched.
 */
package com.dordavia.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FloatDialogKeyListener implements DialogInterface.OnKeyListener {

    final FloatDialogFragment fragment;

    FloatDialogKeyListener(FloatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.closeDialog();
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs
        // after closeDialog.
        return false;
    }
}
