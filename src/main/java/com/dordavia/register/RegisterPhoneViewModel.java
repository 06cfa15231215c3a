/*
 * Drives the first registration step. Bound actions fill phone and verifyCode; NextStepAction
 * validates and calls register to request an SMS code; RegisterCallback reports the reply as a
 * RegisterErrorEvent. status decides whether the picture code is shown and required, and
 * CheckStatusCallback can change it after a server check. Validation messages are left in the
 * inherited text field.
 */
package com.dordavia.register;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fraudmetrix.android.FMAgent;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RegisterPhoneViewModel extends EventPoster {

    public Context context;

    /**
     * A value of 2 means the picture code is shown and must be entered; other values make
     * validateInput skip it.
     */
    public int status;

    public ObservableBoolean verifyCodeVisible;

    public ObservableField<String> gcode;

    public String phone;

    public String verifyCode;

    public String sourceTag;

    public ObservableValue<String> phoneCommand;

    public ObservableValue<String> codeCommand;

    public ObservableValue gcodeCommand;

    public ObservableValue resendCommand;

    public ObservableValue submitCommand;


    /**
     * Status 2 shows and loads the picture code at once. Status 1 hides it and asks the server,
     * whose reply may change status and visibility later.
     */
    public RegisterPhoneViewModel(Context context, String tag, int status) {
        this.verifyCodeVisible = new ObservableBoolean();
        this.gcode = new ObservableField<String>();
        this.phone = "";
        this.verifyCode = "";
        this.sourceTag = "";
        this.context = context;
        this.sourceTag = tag;
        this.status = status;

        if (status == 2) {
            this.verifyCodeVisible.set(true);
            // 获取验证码图片
            this.fetchGcode();
        } else {
            // 隐藏验证码
            this.verifyCodeVisible.set(false);
        }
        if (status == 1) {
            this.checkStatus();
        }

        // 和布局中的控件进行关联
        this.phoneCommand = new ObservableValue<String>(new PhoneInputAction(this));
        this.codeCommand = new ObservableValue<String>(new CodeInputAction(this));
        this.gcodeCommand = new ObservableValue(new FetchGcodeAction(this));
        this.resendCommand = new ObservableValue(new ResendGcodeAction(this));
        this.submitCommand = new ObservableValue(new NextStepAction(this, context));

    }

    /**
     * Strips spaces from phone in place, then stops at the first failing rule and leaves its
     * message in text. For example, "138 1234 5678" becomes "13812345678" and passes; with status
     * 2, "ab1" fails the length check and "ab-1" fails the format check.
     */
    public boolean validateInput() {
        boolean valid = false;
        MobclickAgent.onEvent(this.context, "Register1_Mcode");

        this.phone = this.phone.replaceAll(" ", "");
        if (StringUtils.isEmpty(this.phone)) {
            this.text = "手机号码不能为空";
        } else if (!Pattern.matches("1[0-9]{10}", this.phone)) {
            this.text = "手机号码输入不合法";
        } else if (this.status == 2 && StringUtils.isEmpty(this.verifyCode)) {
            this.text = "验证码不能为空";
        } else if (this.status == 2 && this.verifyCode.length() != 4) {
            this.text = "验证码长度不合法";
        } else if (this.status == 2 && !Pattern.matches("[a-zA-Z_0-9]{4}", this.verifyCode)) {
            this.text = "验证码格式不正确";
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Sets gcode to the picture-code URL from ApiClient, so views bound to it are notified; each
     * call logs an analytics event.
     */
    public void fetchGcode() {
        MobclickAgent.onEvent(this.context, "Register1_Gcode");
        this.gcode.set(ApiClient.getInstance().getQrCodeUrl());
    }

    /**
     * Posted by RegisterCallback for both outcomes; errNo 0 means the server reported no error.
     */
    public class RegisterErrorEvent extends ResultEvent {
        RegisterErrorEvent(int errNo) {
            super();
            this.errNo = errNo;
        }
    }

    /**
     * 判断注册验证码显示隐藏
     */
    public void checkStatus() {
        // Sends the stored account key and the device id; CheckStatusCallback handles the reply
        // asynchronously.
        Map<String, String> params = new HashMap<>();
        params.put("account_key", AppPreferences.getInstance().getAccountKey());

        // 设备码
        params.put("d_id", DeviceInfo.getDeviceId());

        ApiClient.getInstance().createAccountService(AccountApi.class).checkVCodeDisplayStatus(params)
                .enqueue(new CheckStatusCallback(this));
    }

    /**
     * 提交
     */
    public void register() {
        // Sends the trimmed phone and picture code (empty when none was needed) with the account
        // key, token and device id, shows loading, and lets RegisterCallback handle the reply.
        // Call it only after validateInput succeeds.
        Map<String, String> params = new HashMap<>();
        // 手机号码
        params.put("mobile", this.phone.trim());

        // 验证码
        params.put("qcode", this.verifyCode.trim());

        params.put("account_key", AppPreferences.getInstance().getAccountKey());

        // 风控 token
        params.put("token_id", FMAgent.a());

        // 设备码
        params.put("d_id", DeviceInfo.getDeviceId());

        this.postShowLoading();

        ApiClient.getInstance().createAccountService(AccountApi.class).sendRegSmsVCode(params).enqueue(new RegisterCallback(this));
    }
}
