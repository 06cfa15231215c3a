package com.dordavia.binding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes every text change of an EditText to its bound command.
 */
final class TextWatcherAdapter implements TextWatcher {
    final ObservableValue<String> command;

    TextWatcherAdapter(ObservableValue<String> command) {
        this.command = command;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every change, including text set in code. The command gets the whole text, not the
     * changed range.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (command != null) {
            command.executeWith(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
