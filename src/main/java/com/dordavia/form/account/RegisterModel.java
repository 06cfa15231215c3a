/*
 * Backs a form that resets a password using a phone number, a six-digit code and a new password
 * entered twice. Bound commands feed the fields through setters, submit runs validate then
 * register, and register sends all four values as a map through the account API. RegisterCallback
 * then posts RegisterResult, and the result and navigation commands post RegisterNav on RxBus.
 */
package com.dordavia.form.account;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.rx.ResultEvent;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RegisterModel extends EventPoster {

    public String phone = "";
    public String password = "";
    public String repassword = "";
    public String code = "";

    public ObservableValue<String> phoneCommand;
    public ObservableValue<String> codeCommand;
    public ObservableValue<String> passwordCommand;

    public ObservableValue submitCommand;
    public ObservableValue<Boolean> resultCommand;
    public ObservableValue toRegisterCommand;
    public ObservableValue toLoginCommand;

    public RegisterModel(String phone) {
        this.phone = phone;

        // Each setter writes a different field than its command name suggests: phoneCommand stores
        // code, codeCommand stores password and passwordCommand stores repassword; phone is set
        // only by the constructor.
        phoneCommand = new ObservableValue<>(new RegisterPhoneSetter(this));
        codeCommand = new ObservableValue<>(new RegisterPasswordSetter(this));
        passwordCommand = new ObservableValue<>(new RegisterRepasswordSetter(this));
        submitCommand = new ObservableValue<>(new RegisterSubmitAction(this));
        resultCommand = new ObservableValue<>(new RegisterResultAction(this));
        // Both navigation commands share one instance and post the same RegisterNav event.
        toRegisterCommand = toLoginCommand = new ObservableValue<>(new RegisterNavigateAction(this));
    }

    /**
     * Checks in order, stopping at the first failure with its message in text. The phone must be
     * 11 digits starting with 1, and the code exactly six digits (123456 passes, 12345a fails).
     * The password length must be 6 to 16, and repassword must equal password.
     */
    public boolean validate() {
        if (StringUtils.isEmpty(phone)) {
            text = "手机号码不能为空";
        } else if (!Pattern.matches("1[0-9]{10}", phone)) {
            text = "手机号码输入不合法";
        } else if (StringUtils.isEmpty(code) || !Pattern.matches("[0-9]{6}", code)) {
            text = "手机验证码填写不正确";
        } else if (StringUtils.isEmpty(password)) {
            text = "登录密码不能为空";
        } else if (password.length() < 6 || password.length() > 16) {
            text = "登录密码长度不合法";
        } else if (!password.equals(repassword)) {
            text = "两次密码输入不一致";
        } else
            return true;

        return false;
    }

    public void register() {
        Map<String, String> params = new HashMap<>();
        // Values are sent as entered, without trimming, and both password copies are included.
        params.put("user_name", phone);
        params.put("code", code);
        params.put("passwd", password);
        params.put("repasswd", repassword);
        postShowLoading();
        ApiClient.getInstance().createAccountService(AccountApi.class).resetPassword(params).enqueue(new RegisterCallback(this));
    }

    public class RegisterResult extends ResultEvent {
        RegisterResult(int errNo) {
            this.errNo = errNo;
        }
    }

    public class RegisterNav {
    }
}
