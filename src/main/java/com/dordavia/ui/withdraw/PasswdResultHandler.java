/*
 * RxBus subscriber that acts on the payment result code on the password screen. Zero opens the
 * success screen with the amounts and broadcasts a user change. One code sends the user to face
 * detection. Any other code shows the view model's text, and 12000 also resets the password input
 * for another try.
 */
package com.dordavia.ui.withdraw;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.dordavia.R;
import com.dordavia.prefs.AmountCalculator;
import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.withdraw.PaymentViewModel;

import rx.functions.Action1;

/**
 * Handles the result of the withdraw password request
 */
class PasswdResultHandler implements Action1<Object> {
    final WithDrawInputPasswdActivity activity;
    PasswdResultHandler(WithDrawInputPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        onPasswdResult((PaymentViewModel.ErrorEvent) event);
    }

    public void onPasswdResult(PaymentViewModel.ErrorEvent event) {
        int errno = event.getErrNo();
        if (errno == 0) {
            // The extra keys here are the ones WithDrawSuccessActivity reads. actual_amount is
            // derived from the amount and the fee by AmountCalculator, and return_time comes from
            // the view model's tip message.
            Intent intent = new Intent(activity, WithDrawSuccessActivity.class);
            intent.putExtra("withdraw_amount", activity.amount);
            intent.putExtra("actual_amount",
                    AmountCalculator.calculateActualAmount(activity.amount, activity.fee));
            intent.putExtra("fee_amount", activity.fee);
            intent.putExtra("return_time", activity.viewModel.tipMessage);
            activity.startActivity(intent);
            // The local broadcast goes out after the success screen is started so that listeners
            // can refresh user data.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.zhenrongbao.userChange"));
        } else if (errno == 104304003) {
            Intent intent = new Intent();
            intent.setClass(activity, FaceDetectStep1Activity.class);
            intent.putExtra("type", 10005);
            activity.startActivity(intent);
        } else {// 错误
            // The toast shows viewModel.text, so the view model must set it before posting this
            // event.
            activity.showToast(activity.viewModel.text);
            if (errno == 12000) {
                // With passwdType 1, the boxed passwordView shows the error background and is
                // cleared. RetryPasswdRunnable refocuses it 600 ms later. Other types clear the
                // plain inputField and reopen the keyboard at once.
                if (activity.viewModel.passwdType.get() == 1) {
                    activity.binding.passwordView.setBackgroundDrawable(activity.getResources()
                            .getDrawable(R.drawable.passwd_error_bg));
                    activity.binding.passwordView.setPassword("");
                    Handler h = new Handler();
                    h.postDelayed(new RetryPasswdRunnable(this), 600);
                } else {
                    activity.binding.inputField.setText("");
                    activity.showKeyboard(activity.binding.inputField);
                }
            }
        }
    }
}
