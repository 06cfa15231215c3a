package com.dordavia.login;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.model.LoginModel;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.DeviceInfoUtils;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Drives the password login screen, with an optional image captcha and a pre-login account status
 * check.
 */
public class LoginViewModel extends EventPoster {
    public class NavigateEvent {

    }

    public class PasswordToggleEvent {}

    public class LoginResultEvent extends ResultEvent {
        LoginResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    public ObservableValue navigateCommand;
    public ObservableValue navigateForgetCommand;
    public ObservableValue navigateRegisterCommand;
    public ObservableValue<Boolean> focusChangedCommand;
    public ObservableBoolean needImageVerify = new ObservableBoolean();
    public ObservableBoolean passwordVisible = new ObservableBoolean();
    public String phone = "";
    public ObservableValue<String> phoneChangedCommand;
    public String password = "";
    public ObservableValue<String> passwordChangedCommand;
    public String captcha = "";
    public ObservableValue<String> captchaChangedCommand;
    public ObservableField<String> captchaImageUrl = new ObservableField<>();
    public ObservableValue refreshCaptchaCommand;
    public ObservableValue loginCommand;
    public String errorMessage;
    public LoginModel loginModel;
    public Context context;
    public int accountStatus;
    public ObservableValue togglePasswordCommand;
    public String serverVerifyCode;

    public LoginViewModel(Context context) {
        this.context = context;

        passwordVisible.set(false);
        // Both checks run as soon as the model is built; their callbacks fill needImageVerify and
        // accountStatus later.
        checkNeedImageVerify();
        checkAccountStatus();

        refreshCaptchaCommand = new ObservableValue<>(new RefreshCaptchaAction(this));
        phoneChangedCommand = new ObservableValue<>(new PhoneChangedAction(this));
        passwordChangedCommand = new ObservableValue<>(new PasswordChangedAction(this));
        captchaChangedCommand = new ObservableValue<>(new CaptchaChangedAction(this));
        loginCommand = new ObservableValue<>(new LoginAction(this));
        focusChangedCommand = new ObservableValue<>(new FocusChangedAction(this));
        navigateCommand = new ObservableValue<>(new NavigateAction(this));
        // Forget and register reuse the same command, so all three post an identical
        // NavigateEvent.
        navigateForgetCommand = navigateCommand;
        navigateRegisterCommand = navigateCommand;
        togglePasswordCommand = new ObservableValue<>(new TogglePasswordAction(this));
    }

    public void checkNeedImageVerify() {
        ApiClient.getInstance()
                .createService(FinanceApi.class)
                .needImageVCode(AppPreferences.getInstance().getLastName())
                .enqueue(new ImageVerifyCheckCallback(this));
    }

    public void checkAccountStatus() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account_key", AppPreferences.getInstance().getAccountKey());
        params.put("d_id", DeviceInfo.getDeviceId());

        ApiClient.getInstance()
                .createAccountService(AccountApi.class)
                .checkVCodeDisplayStatus(params)
                .enqueue(new AccountStatusCallback(this));
    }

    public void loadCaptcha() {
        // Re-setting the URL makes the bound image reload with a fresh captcha.
        captchaImageUrl.set(ApiClient.getInstance().getQrCodeUrl());
    }

    /**
     * Checks the fields in a fixed order and leaves only the first failure in errorMessage; it
     * also logs an analytics event on every call.
     */
    public boolean isInputValid() {
        boolean result = true;

        com.umeng.analytics.MobclickAgent.onEvent(context, "Login_Login");

        if (StringUtils.isEmpty(phone)) {
            errorMessage = "手机号码不能为空";
            result = false;
        } else if (!Pattern.matches("1[0-9]{10}", phone)) {
            errorMessage = "手机号码输入不合法";
            result = false;
        } else if (StringUtils.isEmpty(password)) {
            errorMessage = "密码不能为空";
            result = false;
        } else if (needImageVerify.get() && StringUtils.isEmpty(captcha)) {
            errorMessage = "验证码不能为空";
            result = false;
        } else if (password.length() < 6 || password.length() > 16) {
            errorMessage = "密码长度不合法";
            result = false;
        } else if (needImageVerify.get()) {
            if (captcha.length() != 4) {
                errorMessage = "验证码长度不合法";
                result = false;
            } else if (!Pattern.matches("[a-zA-Z_0-9]{4}", captcha)) {
                errorMessage = "验证码格式不正确";
                result = false;
            }
        }

        return result;
    }

    /**
     * Values are trimmed here only; validation ran on the untrimmed text.
     */
    public void login() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("user_name", phone.trim());
        parameters.put("passwd", password.trim());
        parameters.put("qcode", captcha.trim());
        parameters.put("account_key", AppPreferences.getInstance().getAccountKey());
        // The apiver value changes how the server answers; LoginCallback reads verify_code from
        // error 10322.
        parameters.put("apiver", String.valueOf(2));
        parameters.put("d_imei", DeviceInfo.getDeviceId());
        parameters.put("d_name", DeviceInfo.getManufacturer() + "_" + DeviceInfo.getModel());
        parameters.put("d_sys", "android");
        parameters.put("d_sys_ver", DeviceInfo.getOsVersion());
        parameters.put("d_cpu_id", DeviceInfo.getCpuSerial());
        parameters.put("d_screen", ZRBV5App.getInstance().getCacheValue("device.d_screen"));
        parameters.put("d_timez", DeviceInfo.getTimeZoneOffset());
        parameters.put("d_net", NetworkUtils.getNetworkType(ZRBV5App.getContext()));
        // The token comes from the device fingerprint SDK in FMAgent.
        parameters.put("token_id", FMAgent.a());

        postShowLoading();

        ApiClient.getInstance()
                .createAccountService(AccountApi.class)
                .mobileLoginUser(parameters)
                .enqueue(new LoginCallback(this));
    }

    /**
     * Same delayed one-shot upload as on the verify screen, run on an io thread, with errors
     * ignored.
     */
    public void scheduleDeviceReport() {
        Observable.timer(1L, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(
            new DeviceReportTickAction(this),
            new LoginIgnoreErrorAction(this)
        );
    }

    final void uploadDeviceInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("boot_time", String.valueOf(DeviceInfoUtils.getElapsedRealtime()));
        params.put("a_space", String.valueOf(DeviceInfoUtils.getAvailableStorage()));
        params.put("r_space", String.valueOf(DeviceInfoUtils.getTotalStorage()));
        params.put("wifi_ssid", String.valueOf(DeviceInfoUtils.getWifiSsid(context)));
        params.put("wifi_mac", String.valueOf(DeviceInfoUtils.getWifiMacAddress(context)));
        params.put("lan_ip", String.valueOf(DeviceInfoUtils.getWifiIpAddress(context)));
        params.put("base_station_3g", String.valueOf(DeviceInfoUtils.getCellInfo(context).toString()));
        params.put("app_list", DeviceInfoUtils.getInstalledAppNames(context));
        params.put("local_mobile", DeviceInfoUtils.getPhoneNumber(context));
        params.put("is_vm", DeviceInfoUtils.isEmulator(context) ? String.valueOf(1) : String.valueOf((0)));
        params.put("is_mod", DeviceInfoUtils.isSignatureMismatch(context) ? String.valueOf(1) : String.valueOf((0)));

        ApiClient.getInstance()
                .createAccountService(AccountApi.class)
                .collectEnvInfo(params)
                .enqueue(new LoginDeviceReportCallback(this));
    }
}
