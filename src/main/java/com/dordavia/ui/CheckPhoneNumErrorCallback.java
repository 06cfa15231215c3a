/*
 * Error path of the phone-number prize check: shows the ApiException's error message as a toast.
 * It reaches the activity through the click listener that created it.
 */
package com.dordavia.ui;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.net.ApiException;
import com.dordavia.net.subscriber.ErrorHandler;
import com.dordavia.prefs.ToastUtil;

class CheckPhoneNumErrorCallback implements ErrorHandler {
    final CheckPhoneNumClickListener clickListener;

    CheckPhoneNumErrorCallback(CheckPhoneNumClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void handleError(ApiException exception) {
        String msg = exception.getErrorMessage();
        Toast toast = ToastUtil.makeToast(clickListener.activity, msg);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }
}
