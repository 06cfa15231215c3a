package com.dordavia.binding;

import android.widget.EditText;

/**
 * Binding adapters of input fields.
 */
public class EditTextAdapters {

    /**
     * Makes the same binding as CommandAdapter.setCommand and ViewBindingAdapter.bindTextChange
     * for an EditText.
     */
    public static void bindText(EditText view, ObservableValue<String> textCommand) {
        BindingAdapters.setOnTextChangedCommand(view, textCommand);
    }

    // The bound command gets the focus state of the field.
    public static void bindEnabled(EditText view, ObservableValue<Boolean> command) {
        BindingAdapters.setFocusChangeCommand(view, command);
    }
}
