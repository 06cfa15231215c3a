package com.dordavia.binding;

import android.view.View;

/**
 * Passes the focus state of a view to its bound command.
 */
final class FocusCommandListener implements View.OnFocusChangeListener {
    final ObservableValue<Boolean> command;

    FocusCommandListener(ObservableValue<Boolean> command) {
        this.command = command;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs both when focus is gained (true) and when it is lost (false); a null command is
        // ignored.
        if (command != null) {
            command.executeWith(hasFocus);
        }
    }
}
