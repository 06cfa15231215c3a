package com.dordavia.login;

import android.content.Context;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.model.LoginModel;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.DeviceInfoUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Backs the SMS verification screen: it holds the server-issued verifyCode and the code the user
 * types, then submits both.
 */
public class VerifyCodeViewModel extends EventPoster {
    private Context context;
    public ObservableValue<String> codeChangedCommand;
    public ObservableValue submitCommand;
    public String verifyCode;
    public String code;
    public LoginModel loginModel;
    public String phone;
    public ObservableField<String> maskedPhone = new ObservableField<>();

    public VerifyCodeViewModel(Context context, String serverCode, String phoneNumber) {
        this.context = context;
        this.verifyCode = serverCode;
        this.phone = phoneNumber;

        codeChangedCommand = new ObservableValue<>(new CodeChangedAction(this));
        submitCommand = new ObservableValue<>(new VerifyCodeSubmitAction(this));

        if (!StringUtils.isEmpty(phoneNumber)) {
            // Masks digits 4 to 7, e.g. 13812345678 becomes 138****5678; a number shorter than 7
            // characters throws here.
            this.maskedPhone.set(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
        }
    }

    /**
     * Accepts exactly six ASCII digits and puts the toast text in the inherited field text when it
     * rejects the code.
     */
    public boolean isCodeValid() {
        boolean result = true;
        if (StringUtils.isEmpty(code)) {
            text = "验证码填写不正确";
            result = false;
        } else if (!Pattern.matches("[0-9]{6}", code)) {
            text = "验证码填写不正确";
            result = false;
        }
        return result;
    }

    /**
     * Uploads device info once on an io thread after a one-second delay; errors are swallowed by
     * VerifyCodeIgnoreErrorAction.
     */
    public void scheduleDeviceReport() {
        Observable.timer(1L, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(
            new CountdownTickAction(this),
            new VerifyCodeIgnoreErrorAction(this)
        );
    }

    /**
     * Booleans are sent as "1" or "0". String.valueOf turns a null value into "null", but toString
     * on the base station throws if the station is null.
     */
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
                .enqueue(new DeviceReportCallback(this));
    }

    /**
     * verify_code echoes the value the server handed back with the login challenge, so it has to
     * be sent alongside the user's code.
     */
    public void submitVerifyCode() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("d_id", DeviceInfo.getDeviceId());
        parameters.put("d_name", DeviceInfo.getManufacturer() + "_" + DeviceInfo.getModel());
        parameters.put("code", code);
        parameters.put("verify_code", verifyCode);
        parameters.put("user_name", phone);

        postShowLoading();

        ApiClient.getInstance()
                .createAccountService(AccountApi.class)
                .loginByVerifyCode(parameters)
                .enqueue(new VerifyCodeCallback(this));
    }

    public class VerifyResultEvent extends ResultEvent {
        VerifyResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }
}
