/*
 * Reacts to each PhoneLoginNav event by calling the activity's runDelayed with 300.
 */
package com.dordavia.ui;

import com.dordavia.form.account.PhoneLoginModel;
import rx.functions.Action1;

class ForgetPasswdStep1TickCallback implements Action1<PhoneLoginModel.PhoneLoginNav> {
    final ForgetPasswdStep1Activity activity;

    ForgetPasswdStep1TickCallback(ForgetPasswdStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(PhoneLoginModel.PhoneLoginNav phoneLoginNav) {
        handleTick(phoneLoginNav);
    }

    public void handleTick(PhoneLoginModel.PhoneLoginNav nav) {
        // The nav value is never read; only the arrival of the event matters.
        activity.runDelayed(300);
    }
}
