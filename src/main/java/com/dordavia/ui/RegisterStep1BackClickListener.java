/*
 * Back-button handler for the first registration step; VdsAgent.onClick receives the click before
 * the activity's close method runs, and no state is kept beyond the activity reference.
 */
package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

    /**
     * Listener of the back button; it only calls activity.close().
     */
    class RegisterStep1BackClickListener implements View.OnClickListener {
        final RegisterStep1Activity activity;

        RegisterStep1BackClickListener(RegisterStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            activity.close();
        }
    }
