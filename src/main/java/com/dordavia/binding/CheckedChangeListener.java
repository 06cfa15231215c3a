/*
 * Forwards a CompoundButton's new checked state to an ObservableValue's argument action, after
 * first reporting the event to VdsAgent.
 */
package com.dordavia.binding;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ObservableValue<Boolean> command;

    CheckedChangeListener(ObservableValue<Boolean> command) {
        this.command = command;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // With a null command, the listener only reports the event.
        if (command != null) {
            command.executeWith(isChecked);
        }
    }
}
