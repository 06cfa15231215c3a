/*
 * Handles the step-one verification response. Any nonzero errNo shows the view model's text as a
 * toast, clears the code field and reloads the status. An errNo of 0 opens step two, passing the
 * phone number as userName.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.form.account.PhoneLoginModel;
import rx.functions.Action1;

class ForgetPasswdStep1ResponseCallback implements Action1<PhoneLoginModel.PhoneLoginResult> {
    final ForgetPasswdStep1Activity activity;

    ForgetPasswdStep1ResponseCallback(ForgetPasswdStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(PhoneLoginModel.PhoneLoginResult phoneLoginResult) {
        handleResponse(phoneLoginResult);
    }

    public void handleResponse(PhoneLoginModel.PhoneLoginResult result){
        if(result.getErrNo() != 0 ){
            activity.showToast(activity.stepViewModel.text);

            // Clearing the field means a rejected code must be typed again.
            activity.binding.codeEdit.setText("");

            activity.stepViewModel.loadStatus();
        }else{
            Intent intent = new Intent(activity, ForgetPasswdStep2Activity.class);
            intent.putExtra("userName", activity.stepViewModel.phone);
            activity.startActivity(intent);
        }
    }
}
