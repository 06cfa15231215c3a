/*
 * Holds one observable string that bound views can read and replace.
 */
package com.dordavia.form;

import android.databinding.ObservableField;

public class TextHolder {
    public final ObservableField<String> text = new ObservableField<>();
}
