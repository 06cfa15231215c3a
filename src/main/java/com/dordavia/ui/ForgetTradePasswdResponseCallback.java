/*
 * Handles the real-name verification result. A nonzero errNo shows the view model's text as a
 * toast. An errNo of 0 opens MfTradePasswdStep2Activity with a from code chosen by where the flow
 * started, along with the origin, an optional target class, the ID card number and, when the name
 * was verified, the real name. It then finishes this activity.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.tradeverify.RealNameViewModel;
import rx.functions.Action1;

class ForgetTradePasswdResponseCallback implements Action1<RealNameViewModel.RealNameResultEvent> {
    final ForgetTradePasswdActivity activity;

    ForgetTradePasswdResponseCallback(ForgetTradePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(RealNameViewModel.RealNameResultEvent realNameResultEvent) {
        handleResponse(realNameResultEvent);
    }

    public void handleResponse(RealNameViewModel.RealNameResultEvent result){
        if(result.getErrNo() != 0){
            activity.showToast(activity.confirmViewModel.text);
        } else {

            Intent intent = new Intent();
            intent.setClass(activity, MfTradePasswdStep2Activity.class);
            // The default is 10002, and later checks override earlier ones. For example, from set
            // to account_modify gives 10004, but an origin of withdraw_one then gives 10003
            // whatever from holds.
            int from = 10002;
            if (activity.from != null && activity.from.equals("setting")) {
                from = 10003;
            }

            if (activity.from != null && activity.from.equals("account_modify")) {
                from = 10004;
            }
            if (activity.origin != null && (activity.origin.equals("withdraw_one") || activity.origin.equals
                    ("EnterCashSubscriptionHelper.VALUE_ORIGIN"))) {
                from = 10003;
            }
            intent.putExtra("from", from);
            intent.putExtra("origin", activity.origin);
            if (activity.targetClass != null) {
                intent.putExtra("class", activity.targetClass);
            }
            intent.putExtra("code", activity.confirmViewModel.idCardNumber);
            // The real name is passed only when nameVerified holds true.
            if (activity.confirmViewModel.nameVerified.get()) {
                intent.putExtra("idcard", activity.confirmViewModel.realName);
            }
            activity.startActivity(intent);
            // Finishing removes this screen from the back stack, so pressing back in step two does
            // not return here.
            activity.finish();
        }
    }
}
