/*
 * Drives the second registration step. Bound input actions fill password, verifyCode, recommender
 * and contractAgreed; RegisterSubmitAction runs validateInput and then register;
 * RegisterResponseCallback turns the server reply into a RegisterResultEvent. userName and mobile
 * come from the caller and this class never reassigns them after construction. Failure messages
 * travel through the inherited text field, which validateInput and the callback write and the
 * submit action shows as a toast.
 */
package com.dordavia.register;

import android.content.Context;
import android.databinding.ObservableBoolean;

import cn.fraudmetrix.android.FMAgent;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.constants.AppConstants;
import com.dordavia.model.LoginModel;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.ChannelUtil;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RegisterPasswordViewModel extends EventPoster {

    public Context context;
    /**
     * Checkbox state flipped by ToggleContractAction; validateInput checks contractAgreed instead,
     * which starts true, so the two values can differ.
     */
    public ObservableBoolean contractChecked;
    public ObservableValue<String> codeCommand;
    public String userName;
    public String mobile;
    public ObservableValue<String> passwordCommand;
    public ObservableValue<String> recommenderCommand;
    public ObservableValue toggleContractCommand;
    public ObservableValue<Boolean> contractCommand;
    public ObservableValue submitCommand;
    public String password;
    public String verifyCode;
    public String recommender;
    public boolean contractAgreed;
    /**
     * Set only after a reply with error_no 0 that carries a data object; otherwise it stays null.
     */
    public LoginModel loginModel;

    public RegisterPasswordViewModel(Context context, String userName, String mobile) {
        this.contractChecked = new ObservableBoolean();
        this.userName = "";
        this.password = "";
        this.verifyCode = "";
        this.recommender = "";
        this.contractAgreed = true;
        this.context = context;
        this.userName = userName;
        this.mobile = mobile;
        this.contractChecked.set(false);
        this.codeCommand = new ObservableValue<String>(new VerifyCodeInputAction(this));
        this.passwordCommand = new ObservableValue<String>(new PasswordInputAction(this));
        this.recommenderCommand = new ObservableValue<String>(new RecommenderInputAction(this));
        this.toggleContractCommand = new ObservableValue(new ToggleContractAction(this));
        this.contractCommand = new ObservableValue<Boolean>(new ContractAgreedAction(this, context));
        this.submitCommand = new ObservableValue(new RegisterSubmitAction(this));

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, leaving its message in
     * text and returning false; each call also logs an analytics event. For example, verifyCode
     * "12345" fails the six-digit rule before the password is checked, and password "abc" fails
     * the 6 to 16 length rule.
     */
    final boolean validateInput() {
        boolean valid = false;
        MobclickAgent.onEvent(this.context, "Register2_Register");

        if (StringUtils.isEmpty(this.verifyCode) || !Pattern.matches("[0-9]{6}", this.verifyCode)) {
            MobclickAgent.onEvent(this.context, "Register2_CodeNo");
            this.text = "验证码填写不正确";
        } else if (StringUtils.isEmpty(this.password)) {
            this.text = "密码不能为空";
            MobclickAgent.onEvent(this.context, "Register2_PassWrodNo");
        } else if (this.password.length() < 6 || this.password.length() > 16) {
            MobclickAgent.onEvent(this.context, "Register2_PassWrodNo");
            this.text = "密码长度不合法";
        } else if (!StringUtils.isEmpty(this.recommender) && !Pattern.matches("1[0-9]{10}", this.recommender)) {
            MobclickAgent.onEvent(this.context, "Register2_NumNo");
            this.text = "推荐人手机号填写不正确";
        } else if (!this.contractAgreed) {
            this.text = "请确认同意示例理财协议";
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Builds the parameters from the trimmed inputs plus device details, shows loading and sends
     * the request asynchronously to RegisterResponseCallback. Call it only after validateInput
     * returns true, as RegisterSubmitAction does.
     */
    public void register() {
        // register_from is "-1_" followed by the id AppConstants.channelIds gives for the app's
        // channel; for example, id 12 gives "-1_12".
        Map params = new HashMap<>();
        // 用户名
        params.put("user_name", this.userName.trim());
        // 登录密码
        params.put("passwd", this.password.trim());
        // 验证码
        params.put("code", this.verifyCode.trim());
        // 推荐人手机号码（可选）
        params.put("recommender", this.recommender.trim());
        // 推广渠道
        params.put("register_from", Integer.toString(-1) + "_" + AppConstants.channelIds.get(ChannelUtil.getChannel(this.context)));

        //--------------
        //以下字段属于设备信息
        //--------------
        // 设备imei
        params.put("d_imei", DeviceInfo.getDeviceId());
        // 设备名称
        params.put("d_name", DeviceInfo.getManufacturer() + "_" + DeviceInfo.getModel());
        // 设备系统
        params.put("d_sys", "android");
        // 系统版本号
        params.put("d_sys_ver", DeviceInfo.getOsVersion());
        // 设备硬件设备号
        params.put("d_cpu_id", DeviceInfo.getCpuSerial());
        // 设备屏幕尺寸
        params.put("d_screen", ZRBV5App.getInstance().getCacheValue("device.d_screen"));
        // 时区
        params.put("d_timez", DeviceInfo.getTimeZoneOffset());
        // 设备网络状况
        params.put("d_net", NetworkUtils.getNetworkType(ZRBV5App.getContext()));
        // 风控 token
        params.put("token_id", FMAgent.a());

        this.postShowLoading();

        ApiClient.getInstance().createAccountService(AccountApi.class).registerUser(params).enqueue(new RegisterResponseCallback(this));
    }

    public class ContractToggleEvent {
    }

    /**
     * Posted by RegisterResponseCallback with error_no; a value of 0 means the login info was just
     * saved.
     */
    public class RegisterResultEvent extends ResultEvent {
        RegisterResultEvent(int errNo) {
            super();
            this.errNo = errNo;
        }
    }
}
