/*
 * Handles the password-reset response. A nonzero errNo shows the view model's text as a toast. An
 * errNo of 0 shows a success toast and opens LoginActivity with from set to reset_success.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.form.account.RegisterModel;
import rx.functions.Action1;

class ForgetPasswdStep2ResponseCallback implements Action1<RegisterModel.RegisterResult> {
    final ForgetPasswdStep2Activity activity;

    ForgetPasswdStep2ResponseCallback(ForgetPasswdStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(RegisterModel.RegisterResult registerResult) {
        handleResponse(registerResult);
    }

    public void handleResponse(RegisterModel.RegisterResult result){
        if(result.getErrNo() != 0){
            activity.showToast(activity.userViewModel.text);
        }else{
            // The message says that the login password was reset successfully.
            activity.showToast("登录密码重置成功");

            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("from", "reset_success");
            activity.startActivity(intent);
        }
    }

}
