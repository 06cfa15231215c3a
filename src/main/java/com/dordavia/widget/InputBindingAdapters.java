package com.dordavia.widget;

import android.widget.EditText;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.GridPasswordBindingAdapters;
import com.dordavia.binding.ObservableValue;

/**
 * Binds the input of text fields and password grids to commands.
 */
public class InputBindingAdapters {

    /**
     * Overloads are picked by view type; each only forwards to the shared adapter.
     */
    public static void bind(EditText view, ObservableValue<String> command) {
        BindingAdapters.setOnTextChangedCommand(view, command);
    }

    /**
     * The password grid takes the same command binding through its own adapter.
     */
    public static void bind(GridPasswordView view, ObservableValue<String> command) {
        GridPasswordBindingAdapters.bindPasswordCommand(view, command);
    }
}
