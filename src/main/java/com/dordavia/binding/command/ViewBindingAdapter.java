package com.dordavia.binding.command;

import android.view.View;
import android.widget.EditText;

import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;

/**
 * Binds click and text-change commands to views.
 */
public class ViewBindingAdapter {

    /**
     * Same bindings as CommandAdapter.setCommand; bindClick on an EditText binds clicks, not text.
     */
    public static void bindClick(View view, ObservableValue clickCommand) {
        BindingAdapters.setClickCommand(view, clickCommand);
    }

    public static void bindTextChange(EditText view, ObservableValue<String> textCommand) {
        BindingAdapters.setOnTextChangedCommand(view, textCommand);
    }
}
