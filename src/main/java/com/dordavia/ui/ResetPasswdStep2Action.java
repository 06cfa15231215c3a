/*
 * Handles the result of setting the new password on the second reset step. Zero shows a success
 * toast, logs the user out, clears the stored session and sends the userChange local broadcast. It
 * then opens LoginActivity with from 105. Other values show the view model's message.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.LoginHelper;
import com.dordavia.prefs.LogoutHelper;
import com.dordavia.form.account.AccountRegisterModel.AccountRegisterResult;

import rx.functions.Action1;

class ResetPasswdStep2Action implements Action1<AccountRegisterResult> {
        final ResetPasswdStep2Activity activity;

        ResetPasswdStep2Action(ResetPasswdStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(AccountRegisterResult accountRegisterResult) {
            handleResult(accountRegisterResult);
        }

        public void handleResult(AccountRegisterResult result) {
            switch (result.getErrNo()) {
                case 0:
                    activity.showToast("修改密码成功");
                    // Logout and session clearing happen before the broadcast, so any receiver
                    // reacting to it runs after the user is already logged out.
                    LoginHelper.logout();
                    LogoutHelper.clearSession(activity);

                    AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("from", 105);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                default:
                    activity.showToast(activity.resetViewModel.text);
                    break;
            }
        }
    }
