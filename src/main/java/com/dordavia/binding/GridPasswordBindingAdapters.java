package com.dordavia.binding;

import com.amberwhitesky.pwd.GridPasswordView;

/**
 * Binding adapters of the password grid.
 */
public class GridPasswordBindingAdapters {

    public static void bindPasswordCommand(GridPasswordView view, ObservableValue<String> passwordCommand) {
        // Only a full grid reaches the command; the listener drops partial input.
        view.setOnPasswordChangedListener(new PasswordCommandListener(passwordCommand));
    }
}
