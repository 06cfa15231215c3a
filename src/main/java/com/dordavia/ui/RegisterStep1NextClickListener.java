package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

    /**
     * Despite its name, this listener only calls activity.close(); it does not advance to the next
     * step.
     */
    class RegisterStep1NextClickListener implements View.OnClickListener {
        final RegisterStep1Activity activity;

        RegisterStep1NextClickListener(RegisterStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            activity.close();
        }
    }
