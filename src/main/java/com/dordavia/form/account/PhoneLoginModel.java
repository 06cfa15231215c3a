/*
 * Backs a form of phone number plus code, and also exposes a status field filled from ApiClient's
 * QR code URL. Setters bound to phoneCommand and codeCommand fill phone and code, submit runs
 * validate then login, and login sends the trimmed phone, the trimmed code and the stored account
 * key through the account API. PhoneLoginCallback then posts PhoneLoginResult, while the result
 * and navigation commands post PhoneLoginNav on RxBus.
 */
package com.dordavia.form.account;

import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.rx.ResultEvent;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PhoneLoginModel extends EventPoster {

    /**
     * ObservableField, so a binding layout sees each new value set by loadStatus.
     */
    public ObservableField<String> status = new ObservableField<>();
    public String phone = "";
    public String code = "";

    public ObservableValue<String> phoneCommand;
    public ObservableValue<String> codeCommand;

    public ObservableValue submitCommand;
    public ObservableValue<Boolean> resultCommand;
    public ObservableValue loginCommand;
    public ObservableValue registerCommand;
    public ObservableValue forwardCommand;

    public PhoneLoginModel() {
        // Fills status before any command exists; loginCommand repeats this on demand.
        loadStatus();
        phoneCommand = new ObservableValue<>(new PhoneFieldSetter(this));
        codeCommand = new ObservableValue<>(new CodeFieldSetter(this));
        loginCommand = new ObservableValue<>(new LoadStatusAction(this));
        submitCommand = new ObservableValue<>(new SubmitPhoneLoginAction(this));
        resultCommand = new ObservableValue<>(new PhoneResultAction(this));
        // Register and forward share one command instance, so both post the same PhoneLoginNav
        // event.
        registerCommand = forwardCommand = new ObservableValue<>(new PhoneNavigateAction(this));
    }

    public void loadStatus() {
        status.set(ApiClient.getInstance().getQrCodeUrl());
    }

    /**
     * Stops at the first failing check, in this order, with its message in text. The phone must be
     * 11 digits starting with 1 (13800000000 passes, 23800000000 fails). The code must be exactly
     * 4 letters, digits or underscores (ab_1 passes, ab-1 fails the last check).
     */
    public boolean validate() {
        if (StringUtils.isEmpty(phone)) {
            text = "手机号码不能为空";
        } else if (!Pattern.matches("1[0-9]{10}", phone)) {
            text = "手机号码输入不合法";
        } else if (StringUtils.isEmpty(code)) {
            text = "验证码不能为空";
        } else if (code.length() != 4) {
            text = "验证码长度不合法";
        }  else if (!Pattern.matches("[a-zA-Z_0-9]{4}", code)) {
            text = "验证码格式不正确";
        }  else
            return true;

        return false;
    }

    public void login() {
        Map<String, String> params = new HashMap<>();
        // Phone and code are trimmed before sending; the account key comes from AppPreferences.
        params.put("user_name", phone.trim());
        params.put("qcode", code.trim());
        params.put("account_key", AppPreferences.getInstance().getAccountKey());
        postShowLoading();
        ApiClient.getInstance().createAccountService(AccountApi.class).preResetPassword(params).enqueue(new PhoneLoginCallback(this));
    }

    public class PhoneLoginResult extends ResultEvent {
        PhoneLoginResult(int errNo) {
            this.errNo = errNo;
        }
    }

    public class PhoneLoginNav {
    }
}
