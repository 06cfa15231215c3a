/*
 * Handles the prize-check button. It copies the typed phone number into the activity, logs a Umeng
 * event and validates the number, showing the activity's error message as a toast when validation
 * fails. A valid number is sent with the device id to FinanceApi.checkUserActivityInfo. The result
 * is unwrapped by ResultToObservableFunc, scheduled through SchedulerTransformers.io, and
 * delivered to CheckPhoneNumPrizeCallback on success or to CheckPhoneNumErrorCallback on failure.
 */
package com.dordavia.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.model.ChannelUserPrize;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.net.ResultToObservableFunc;
import com.dordavia.net.transformer.SchedulerTransformers;
import com.dordavia.net.subscriber.RequestSubscriber;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.ToastUtil;

class CheckPhoneNumClickListener implements View.OnClickListener {
    final CheckPhoneNumActivity activity;
    final EditText phoneInput;

    CheckPhoneNumClickListener(CheckPhoneNumActivity activity, EditText view) {
        this.activity = activity;
        this.phoneInput = view;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The number is stored on the activity because the success callback later reads
        // activity.phoneNumber to pass it to the next screen.
        activity.phoneNumber = phoneInput.getText().toString();

        // The event is logged before validation, so invalid attempts are counted too.
        MobclickAgent.onEvent(activity, "Activityaward_Viewaward");

        if(!activity.validatePhoneNumber()) {
            Toast toast = ToastUtil.makeToast(activity, activity.errorMessage);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            // A failed validation stops here and no request is sent.
            return;
        }

        ApiClient.getInstance().createService(FinanceApi.class)
            .checkUserActivityInfo(activity.phoneNumber, DeviceInfo.getDeviceId())
            .flatMap(new ResultToObservableFunc<ChannelUserPrize>())
            .compose(SchedulerTransformers.<ChannelUserPrize>io())
            .subscribe(new RequestSubscriber<ChannelUserPrize>(activity,
                new CheckPhoneNumPrizeCallback(CheckPhoneNumClickListener.this),
                new CheckPhoneNumErrorCallback(CheckPhoneNumClickListener.this),
                true
                )
);
    }
}
