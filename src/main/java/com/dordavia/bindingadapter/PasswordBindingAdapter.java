package com.dordavia.bindingadapter;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.binding.GridPasswordBindingAdapters;
import com.dordavia.binding.ObservableValue;

/**
 * Binds a password grid to a command.
 */
public class PasswordBindingAdapter {

    /**
     * Same as ViewAdapters.bindPasswordCommand; the command runs only once every cell is filled.
     */
    public static void bindPasswordCommand(GridPasswordView view, ObservableValue<String> passwordCommand) {
        GridPasswordBindingAdapters.bindPasswordCommand(view, passwordCommand);
    }
}
