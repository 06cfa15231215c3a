package com.dordavia.adapter;

import android.widget.EditText;

import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;

/**
 * Binds an input field's text changes to a command.
 */
public class EditTextAdapter {

    public static void setTextCommand(EditText view, ObservableValue<String> textCommand) {
        // Only forwards to BindingAdapters; the command receives the field's text changes.
        BindingAdapters.setOnTextChangedCommand(view, textCommand);
    }
}
