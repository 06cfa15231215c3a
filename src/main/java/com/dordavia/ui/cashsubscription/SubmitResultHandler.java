/*
 * Handles the outcome of a submitted booking by acting on the code in SubmitResultEvent.
 */
package com.dordavia.ui.cashsubscription;

import android.content.Intent;

import com.dordavia.q.withdraw.WithdrawViewModel;

class SubmitResultHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;

    SubmitResultHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object oEvent) {
        handleSubmitResult((WithdrawViewModel.SubmitResultEvent)oEvent);
    }

    public void handleSubmitResult(WithdrawViewModel.SubmitResultEvent event){
        // Code 0 opens the result screen with the view model's serialId and finishes the booking
        // screen. Code 1 logs an analytics event, then falls through to show errorMessage as a
        // toast. Any other code shows only the toast.
        switch (event.getCode()) {
            case 0:
                Intent intent = new Intent();
                intent.setClass(activity, CashSuptionSuccessActivity.class);
                intent.putExtra("serialId", activity.viewModel.serialId);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 1:
                com.umeng.analytics.MobclickAgent.onEvent(activity, "Appointment_Overtimes");
                // falls through: the error message is shown as well
            default:
                activity.showToast(activity.viewModel.errorMessage);
                break;
        }
    }
}
