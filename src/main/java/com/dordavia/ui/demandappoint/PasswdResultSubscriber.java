/*
 * Handles the trade password check result for AppointInputPasswdActivity. On success it returns
 * the view model's verifyToken with RESULT_OK and finishes. Any error shows the view model's text,
 * and only error number 12000 also resets the input so the user can type again.
 */
package com.dordavia.ui.demandappoint;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.dordavia.R;
import com.dordavia.appoint.TradePasswordViewModel;

class PasswdResultSubscriber implements rx.functions.Action1<TradePasswordViewModel.PasswordResultEvent>{
    final AppointInputPasswdActivity activity;
    PasswdResultSubscriber(AppointInputPasswdActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(TradePasswordViewModel.PasswordResultEvent passwordResultEvent) {
        onVerifyResult(passwordResultEvent);
    }

    public void onVerifyResult(TradePasswordViewModel.PasswordResultEvent event){
        int errNo = event.getErrNo();
        if(errNo != 0){
            activity.showToast(activity.viewModel.text);
            if(errNo == 12000){
                // tradePwdType 1 uses the grid-style passwordView; any other value uses the plain
                // inputEdit text field.
                if(activity.viewModel.tradePwdType.get() == 1){
                    // The grid view gets the error background and an empty password right away;
                    // focus comes back later.
                    activity.binding.passwordView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.passwd_error_bg));
                    activity.binding.passwordView.setPassword("");
                    // new Handler() binds to the calling thread's Looper, so this path needs a
                    // Looper thread; DelayedClearPasswdRunnable refocuses the view 600 ms later.
                    new Handler().postDelayed(new DelayedClearPasswdRunnable(this), 600);
                }else{
                    // The plain text field is cleared and gets the keyboard at once, with no delay
                    // and no error background.
                    activity.binding.inputEdit.setText("");
                    activity.showKeyboard(activity.binding.inputEdit);
                }
            }
        }else{
            Intent intent = new Intent();
            intent.putExtra("verifyToken", activity.viewModel.verifyToken);
            // The result Intent carries only verifyToken, and finish follows, so the token goes
            // back to the screen that started this one.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
