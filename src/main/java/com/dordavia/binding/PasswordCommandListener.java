package com.dordavia.binding;

import com.amberwhitesky.pwd.GridPasswordView;

/**
 * Passes the password to its bound command once every cell of the grid is filled.
 */
final class PasswordCommandListener implements GridPasswordView.OnPasswordChangedListener {
    final ObservableValue<String> command;

    PasswordCommandListener(ObservableValue<String> command) {
        this.command = command;
    }

    /**
     * Partial input is ignored, so the command never gets an incomplete password.
     */
    @Override
    public void onChanged(String psw) {
    }

    @Override
    public void onMaxLength(String psw) {
        if (command != null) {
            command.executeWith(psw);
        }
    }
}
