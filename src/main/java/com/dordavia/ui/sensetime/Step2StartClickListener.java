/*
 * Start-button handler for step 2. It shuffles the motions before launching liveness, so the new
 * order is what goes into the launch intent.
 */
package com.dordavia.ui.sensetime;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class Step2StartClickListener implements View.OnClickListener {
    final FaceDetectStep2Activity activity;

    Step2StartClickListener(FaceDetectStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.shuffleMotions();
        activity.startLiveness();
    }
}
