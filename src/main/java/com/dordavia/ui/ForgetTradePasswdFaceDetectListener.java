/*
 * Confirm button of the face-recognition prompt: records the click, stores the dialog on the
 * activity as loadingDialog2 and starts FaceDetectStep1Activity with a type extra.
 */
package com.dordavia.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.sensetime.FaceDetectStep1Activity;

class ForgetTradePasswdFaceDetectListener implements DialogInterface.OnClickListener {
    final ForgetTradePasswdFaceDialogCallback owner;

    ForgetTradePasswdFaceDetectListener(ForgetTradePasswdFaceDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // The dialog is not dismissed here; storing it on the activity keeps a handle to it after
        // face detection starts.
        owner.activity.loadingDialog2 = dialog;

        Intent intent = new Intent();
        intent.setClass(owner.activity, FaceDetectStep1Activity.class);
        intent.putExtra("type", 100010);
        owner.activity.startActivity(intent);
    }
}
