package com.dordavia.binding.command;

import android.view.View;
import android.widget.EditText;

import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;

/**
 * Binds a command to a view: an input field's text changes, or another view's clicks.
 */
public class CommandAdapter {

    public static void setCommand(EditText view, ObservableValue<String> command) {
        BindingAdapters.setOnTextChangedCommand(view, command);
    }

    /**
     * The overload is picked by static type: an EditText typed as View gets a click binding, not a
     * text one.
     */
    public static void setCommand(View view, ObservableValue command) {
        BindingAdapters.setClickCommand(view, command);
    }
}
