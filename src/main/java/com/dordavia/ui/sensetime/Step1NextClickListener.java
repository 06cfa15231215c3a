/*
 * Next-button handler for step 1. It starts FaceDetectStep2Activity with the type, the current
 * title and, for type 10001 only, the bank. Step 2 reads these back under the same extra keys.
 */
package com.dordavia.ui.sensetime;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class Step1NextClickListener implements View.OnClickListener {
    final FaceDetectStep1Activity activity;

    Step1NextClickListener(FaceDetectStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        intent.setClass(this.activity, FaceDetectStep2Activity.class);
        intent.putExtra("type", this.activity.type);
        if (this.activity.type == 10001) {
            intent.putExtra("verfyBank", activity.verifyBank);
        }
        // Forwards the title already on screen, which step 2 uses as its title for type 10007.
        intent.putExtra("title", activity.getTitle().toString());
        activity.startActivity(intent);
    }
}
