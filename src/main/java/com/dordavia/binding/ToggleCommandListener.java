package com.dordavia.binding;

import com.togglebutton.ToggleButton;

final class ToggleCommandListener implements ToggleButton.a_2 {
    final ObservableValue<Boolean> command;

    ToggleCommandListener(ObservableValue<Boolean> command) {
        this.command = command;
    }

    @Override
    public void a(boolean checked) {
        // Passes the toggled state; unlike the other listeners, no tracking call is made.
        if (command != null) {
            command.executeWith(checked);
        }
    }
}
