/*
 * Handles the outcome of the phone check on the first registration step by switching on the
 * event's error number. Zero moves on to RegisterStep2Activity, 90000 asks for an image code, and
 * 18002 offers a jump to login. Any other value shows the view model's message and fetches a fresh
 * code.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.custom.DialogUtils;
import com.dordavia.register.RegisterPhoneViewModel;

import rx.functions.Action1;

class RegisterStep1CheckAction implements Action1<RegisterPhoneViewModel.RegisterErrorEvent> {
        final RegisterStep1Activity activity;

        RegisterStep1CheckAction(RegisterStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(RegisterPhoneViewModel.RegisterErrorEvent registerErrorEvent) {
            handleResult(registerErrorEvent);
        }

        public void handleResult(RegisterPhoneViewModel.RegisterErrorEvent event) {
            switch (event.getErrNo()) {
                case 0:
                    Intent intent = new Intent();
                    // Step 2 gets the phone from the view model, deviceId as "uuid", and the
                    // mobclick and source values carried by this activity. This activity is not
                    // finished.
                    intent.putExtra("userName", activity.viewModel.phone);
                    intent.setClass(activity, RegisterStep2Activity.class);
                    intent.putExtra("uuid", activity.deviceId);
                    intent.putExtra("mobclick", activity.mobclick);
                    intent.putExtra("source", activity.source);
                    activity.startActivity(intent);
                    break;
                case 90000:
                    com.umeng.analytics.MobclickAgent.onEvent(activity, "Register1_ImageCode");
                    intent = new Intent();
                    intent.setClass(activity, ImageCodeActivity.class);
                    intent.putExtra("from", 10000001);
                    // The screen is started for result with request code 101, so the reply comes
                    // back to this activity.
                    activity.startActivityForResult(intent, 101);
                    break;
                default:
                    // 弹出提示, 提醒用户注册失败
                    if (event.getErrNo() == 18002) {
                        com.umeng.analytics.MobclickAgent.onEvent(activity, "Register1_ToLogin");
                        DialogUtils.showConfirmDialog(activity, "该手机号已被注册", "去登录",
                                new RegisterStep1LoginDialogListener(this));


                    } else {
                        activity.showToast(activity.viewModel.text);
                        // The typed code is cleared and fetchGcode asks for a new one, so the next
                        // attempt starts from an empty code field.
                        activity.binding.etCode.setText("");
                        activity.viewModel.fetchGcode();
                        break;
                    }
            }
        }
    }
