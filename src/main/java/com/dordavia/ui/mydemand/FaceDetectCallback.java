/*
 * Reacts to a RepayViewModel repayment error on CreditRepayActivity by starting the first
 * face-detection step with type 10009. The event's contents are never read.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;

import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.credit.RepayViewModel;

class FaceDetectCallback implements rx.functions.Action1 {
    final CreditRepayActivity activity;

    FaceDetectCallback(final CreditRepayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the stream delivers anything other than a
        // RepayErrorEvent.
        onFaceDetectResult((RepayViewModel.RepayErrorEvent) o);
    }


    public void onFaceDetectResult(RepayViewModel.RepayErrorEvent event) {
        Intent intent = new Intent();
        intent.setClass(activity, FaceDetectStep1Activity.class);
        intent.putExtra("type", 10009);
        activity.startActivity(intent);
    }
}
