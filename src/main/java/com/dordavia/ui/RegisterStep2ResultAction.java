/*
 * Handles the final registration result on the second step. A non-zero error number only shows the
 * view model's message and keeps the screen open. Zero logs success, announces the user change by
 * local broadcast and hands over to GesturePasswordActivity.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.GesturePasswordActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.register.RegisterPasswordViewModel;

import rx.functions.Action1;

class RegisterStep2ResultAction implements Action1<RegisterPasswordViewModel.RegisterResultEvent> {
        final RegisterStep2Activity activity;

        RegisterStep2ResultAction(RegisterStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(RegisterPasswordViewModel.RegisterResultEvent registerResultEvent) {
            handleResult(registerResultEvent);
        }

        public void handleResult(RegisterPasswordViewModel.RegisterResultEvent event) {
            if (event.getErrNo() != 0) {
                activity.showToast(activity.registerViewModel.text);
            } else {
                com.umeng.analytics.MobclickAgent.onEvent(activity, "Register_Success");
                activity.showToast("注册成功，请设定手势密码");

                // 如果注册成功, 发送广播消息
                AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");

                // The gesture screen gets "register" as from, plus the mobclick, uuid and source
                // values this activity holds, so the same context flows onward.
                Intent intent=new Intent(activity, GesturePasswordActivity.class);
                intent.putExtra("from","register");
                intent.putExtra("mobclick", activity.mobclick);
                intent.putExtra("uuid", activity.uuid);
                intent.putExtra("source", activity.source);
                activity.startActivity(intent);



                // The activity finishes after starting the next one, so back does not return to
                // the registration form.
                activity.finish();
            }
        }
    }
