/*
 * Runs an ObservableValue's no-argument action on each click, after reporting the click to
 * VdsAgent; a null command leaves only the report.
 */
package com.dordavia.binding;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 点击事件监听器
 */
final class ClickCommandListener implements View.OnClickListener {
    final ObservableValue command;

    ClickCommandListener(ObservableValue command) {
        this.command = command;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (command != null) {
            command.execute();
        }
    }
}
