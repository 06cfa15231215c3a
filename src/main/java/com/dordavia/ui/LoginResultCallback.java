/*
 * Decides what happens after a login attempt. On errNo 0 it broadcasts a user change, picks the
 * next screen from the activity's from and origin values and a stored preference, starts
 * background refreshes and closes the login screen. Other codes show the presenter's error
 * message, except 10205 and 10322. Four codes then get their own handling: a lock dialog, a
 * captcha prompt, or a handoff to LoginSecureActivity that carries the login context.
 */
package com.dordavia.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.service.PlatformConfigLoader;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.CommonUtils;
import com.dordavia.login.LoginViewModel.LoginResultEvent;

import rx.functions.Action1;

class LoginResultCallback implements Action1 {

    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleResult((LoginResultEvent) arg);
    }

    public void handleResult(final LoginResultEvent evt) {
        int errNo = evt.getErrNo();
        if(errNo == 0) {
            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
            if(activity.from == 1111100) {
                // The pid extra falls back to 1 when the launching intent did not set it.
                int pid = activity.getIntent().getIntExtra("pid", 1);
                AppUtils.startPurchaseById(activity, pid);
            }
            else {
                // The preference is looked up under the MD5 of the login model's sequence id, and
                // an empty stored value sends the user through routeByOrigin.
                String sequence_id = CommonUtils.md5(activity.presenter.loginModel.getSequence_id());
                if(TextUtils.isEmpty(AppPreferences.getInstance().getValueOrEmpty(sequence_id))) {
                    activity.routeByOrigin();
                }
                else if("register1".equals(activity.origin)) {
                    AppUtils.startMainActivity(activity);
                }
            }
            // These steps run after every successful login, whichever navigation branch was taken.
            activity.presenter.scheduleDeviceReport();
            new PlatformConfigLoader(activity).loadPlatformConfig();
            ZRBV5App.getInstance().fetchDemandAssets();
            activity.finish();
        }
        else {
            // 10205 and 10322 each get a dialog or a new screen below, so the toast is skipped for
            // them. Codes not listed in the switch end with only the toast.
            if(errNo != 10205 && errNo != 10322) {
                activity.showToast(activity.presenter.errorMessage);
            }

            switch(errNo) {
                case 10205:
                    DialogUtils.showCancelableDialog(activity, "登录密码已被锁定三个小时，建议你找回密码", "找回密码", new LoginLockDialogListener(this));
                    break;
                case 10206:
                    // 10206 and 10204 both turn on the image check and load a new captcha, but
                    // only 10206 also clears what was typed in the captcha field.
                    activity.presenter.needImageVerify.set(true);
                    activity.presenter.loadCaptcha();
                    activity.binding.captchaInput.setText("");
                    break;
                case 10204:
                    activity.presenter.needImageVerify.set(true);
                    activity.presenter.loadCaptcha();
                    break;
                case 10322:
                    // The secure-login screen receives the phone, from, origin and the server
                    // verify code so it can complete the login and navigation itself, and this
                    // screen closes.
                    Intent intent = new Intent();
                    intent.setClass(activity, LoginSecureActivity.class);
                    intent.putExtra("name", activity.presenter.phone);
                    intent.putExtra("from", activity.from);
                    intent.putExtra("origin", activity.origin);
                    intent.putExtra("verify_code", activity.presenter.serverVerifyCode);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
            }
        }
    }

}
