package com.dordavia.ui.withdraw;

import android.content.Intent;

import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.withdraw.WithdrawViewModel;

import rx.functions.Action1;

/**
 * The server asks for face verification before this withdrawal: face detection of type 10008,
 * which comes back here with "from" set to "faceTime".
 */
class RiskRejectHandler implements Action1<Object> {
    final WithDrawPreActivity activity;

    RiskRejectHandler(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        // Throws ClassCastException for any other event type, so this must only be subscribed to
        // RiskRejectEvent.
        onRiskReject((WithdrawViewModel.RiskRejectEvent) event);
    }

    /**
     * The event's content is not read, and each event opens another face check.
     */
    public void onRiskReject(WithdrawViewModel.RiskRejectEvent event) {
        Intent intent = new Intent();
        intent.setClass(activity, FaceDetectStep1Activity.class);
        intent.putExtra("type", 10008);
        activity.startActivity(intent);
    }
}
