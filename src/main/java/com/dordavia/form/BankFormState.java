/*
 * Holds three observable flags (enabled, checked, locked) and three observable texts (title, hint,
 * footer) for a bound form. A bound view sees each value change as soon as it is set.
 */
package com.dordavia.form;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class BankFormState {

    public ObservableBoolean enabled = new ObservableBoolean();
    public ObservableBoolean checked = new ObservableBoolean();
    public ObservableBoolean locked = new ObservableBoolean();

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> footer = new ObservableField<>();

    /**
     * Leaves title, hint and footer unset, so their get() returns null until a value is set; the
     * six-argument constructor fills all of them.
     */
    public BankFormState(boolean enabled, boolean checked, boolean locked) {
        this.enabled.set(enabled);
        this.checked.set(checked);
        this.locked.set(locked);
    }

    public BankFormState(boolean enabled, boolean checked, boolean locked, String title, String hint, String footer) {
        this.enabled.set(enabled);
        this.checked.set(checked);
        this.locked.set(locked);
        this.title.set(title);
        this.hint.set(hint);
        this.footer.set(footer);
    }
}
