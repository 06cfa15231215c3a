/*
 * Handles the verification result on LoginSecureActivity. A nonzero errNo shows the view model's
 * message and leaves the screen open. Success broadcasts a user change, moves on to purchase or to
 * gesture-password setup, starts background refreshes and closes the screen.
 */
package com.dordavia.ui;

import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.service.PlatformConfigLoader;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.login.VerifyCodeViewModel.VerifyResultEvent;

import rx.functions.Action1;

class LoginSecureResultCallback implements Action1 {

    final LoginSecureActivity activity;

    LoginSecureResultCallback(LoginSecureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleResult((VerifyResultEvent)arg);
    }

    public void handleResult(VerifyResultEvent event) {
        int errNo = event.getErrNo();
        if(errNo != 0) {
            activity.showToast(activity.viewModel.text);
        } else {
            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
            // from 1111100 goes straight to purchase. Every other value clears the stored user
            // sequence id and then opens gesture-password setup.
            if(activity.from == 1111100) {
                AppUtils.startPurchase(activity);
            }
            else {
                AppPreferences.getInstance().setUserSequenceId("");
                // The origin passed on is "guide" or "register1" when one of them matches, and
                // "login" otherwise; e.g. a null origin yields "login".
                if(activity.origin != null && activity.origin.equals("guide")) {
                    AppUtils.startGesturePasswordFrom(activity, "guide");
                }
                else if("register1".equals(activity.origin)) {
                    AppUtils.startGesturePasswordFrom(activity, activity.origin);
                }
                else {
                    AppUtils.startGesturePasswordFrom(activity,
                        "login");
                }
            }
            // These calls run after every successful verification, whichever screen was started.
            new PlatformConfigLoader(activity).loadPlatformConfig();
            activity.viewModel.scheduleDeviceReport();
            ZRBV5App.getInstance().fetchDemandAssets();
            activity.finish();
        }
    }

}
