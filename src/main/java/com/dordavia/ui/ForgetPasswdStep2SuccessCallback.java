/*
 * On each RegisterNav event, asks the step-two activity to schedule its finish.
 */
package com.dordavia.ui;

import com.dordavia.form.account.RegisterModel;
import rx.functions.Action1;

class ForgetPasswdStep2SuccessCallback implements Action1<RegisterModel.RegisterNav> {
    final ForgetPasswdStep2Activity activity;

    ForgetPasswdStep2SuccessCallback(ForgetPasswdStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(RegisterModel.RegisterNav registerNav) {
        handleSuccess(registerNav);
    }

    public void handleSuccess(RegisterModel.RegisterNav nav) {
        // The nav value is never read; only the arrival of the event matters.
        activity.scheduleFinish();
    }
}
