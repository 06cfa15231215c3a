/*
 * Passes a ToggleButton's new state to the command's argument action; a null command is ignored.
 */
package com.dordavia.binding;

import com.togglebutton.ToggleButton;

final class ToggleCommandListener implements ToggleButton.OnToggleChanged {
    final ObservableValue<Boolean> command;

    ToggleCommandListener(ObservableValue<Boolean> command) {
        this.command = command;
    }

    @Override
    public void onToggle(boolean checked) {
        if (command != null) {
            command.executeWith(checked);
        }
    }
}
