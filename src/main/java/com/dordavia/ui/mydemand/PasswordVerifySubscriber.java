/*
 * Routes the payment result of CreditInputPasswdActivity. errNo 0 opens the repayment success
 * screen and closes this one, and 104304003 sends the user to face detection. Any other code shows
 * the view model's error message, and 12000 also clears the entered password so the user can try
 * again.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.credit.PaymentViewModel;

class PasswordVerifySubscriber implements rx.functions.Action1<PaymentViewModel.PaymentErrorEvent> {
    
    final CreditInputPasswdActivity activity;
    
    PasswordVerifySubscriber(CreditInputPasswdActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(PaymentViewModel.PaymentErrorEvent event) {
        onPasswordVerified(event);
    }
    
    public void onPasswordVerified(PaymentViewModel.PaymentErrorEvent event) {
        int errNo = event.getErrNo();
        if (errNo != 0) {
            // This code shows no toast and keeps this screen open beneath FaceDetectStep1Activity,
            // which is started with type 10006.
            if (errNo == 104304003) {
                // 人脸检测
                Intent intent = new Intent();
                intent.setClass(activity, FaceDetectStep1Activity.class);
                intent.putExtra("type", 10006);
                activity.startActivity(intent);
            } else {
                activity.showToast(activity.viewModel.errorMessage);
                // For 12000 the password is reset; the way depends on the password type.
                if (errNo == 12000) {
                    // For type 1, the password view gets the error background, is emptied, and is
                    // refocused after 600 ms by PasswordErrorRetryTask. For other types,
                    // inputField is emptied and the keyboard reopens at once.
                    if (activity.viewModel.passwordType.get() == 1) {
                        activity.binding.passwordView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.passwd_error_bg));
                        activity.binding.passwordView.setPassword("");
                        new Handler().postDelayed(new PasswordErrorRetryTask(this), 600);
                    } else {
                        activity.binding.inputField.setText("");
                        activity.showKeyboard(activity.binding.inputField);
                    }
                }
            }
        } else {
            // The message, bank title and amount are copied from the view model before finish,
            // which removes this screen from the back stack.
            Intent intent = new Intent();
            intent.setClass(activity, CreditRepaySuccessActivity.class);
            intent.putExtra("message", activity.viewModel.extraMessage);
            intent.putExtra("bankName", activity.viewModel.title.get());
            intent.putExtra("amount", activity.viewModel.amount.get());
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
