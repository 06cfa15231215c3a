/*
 * Text watcher for the phone field that adds no overrides to InputTextWatcherBase and only keeps a
 * reference to the activity.
 */
package com.dordavia.ui;

import android.widget.EditText;

import com.dordavia.custom.InputTextWatcherBase;

class CheckPhoneNumInputWatcher extends InputTextWatcherBase {
    final CheckPhoneNumActivity activity;

    CheckPhoneNumInputWatcher(CheckPhoneNumActivity activity, EditText phoneInput) {
        super(phoneInput);
        this.activity = activity;
    }
}
