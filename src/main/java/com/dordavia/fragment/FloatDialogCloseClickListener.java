/*
 * Click handler for the float dialog's close control. After reporting the click to VdsAgent, it
 * asks the FloatDialogFragment to close its dialog through closeDialog.
 */
package com.dordavia.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FloatDialogCloseClickListener implements View.OnClickListener {

    final FloatDialogFragment fragment;

    FloatDialogCloseClickListener(FloatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.closeDialog();
    }
}
