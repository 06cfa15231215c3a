/*
 * Backs the verification code screen. apiHost holds the code image URL, which the constructor sets
 * and the refresh command sets again. QcodeAction stores the typed code, and SubmitAction checks
 * it with isQcodeValid before calling submit. submit sends the code with the account key and
 * device ID, and VerifyCallback reports the result as LoginResultEvent on RxBus.
 */
package com.dordavia.form.login;

import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit.Call;

public class VerifyCodeViewModel extends EventPoster {

    public String qcode = "";
    public ObservableField<String> apiHost = new ObservableField<>();

    public VerifyCodeViewModel() {
        // Field initializers run before this body, so the commands already exist when refreshCode
        // runs.
        refreshCode();
    }

    public ObservableValue<String> qcodeCommand = new ObservableValue<>(new QcodeAction(this));


    public class LoginResultEvent extends ResultEvent {
        LoginResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    public ObservableValue refreshCommand = new ObservableValue<>(new RefreshCodeAction(this));

    public ObservableValue submitCommand = new ObservableValue<>(new SubmitAction(this));

    /**
     * Checks emptiness, then length, then characters, storing the first failing message in text.
     * For example, "ab1" fails on length, "ab-1" fails on format, and "aB_9" passes.
     */
    public boolean isQcodeValid() {
        if (StringUtils.isEmpty(qcode)) {
            text = "验证码不能为空";
        } else if (qcode.length() != 4) {
            text = "验证码长度不合法";
        } else if (!Pattern.matches("[a-zA-Z_0-9]{4}", qcode)) {
            text = "验证码格式不正确";
        } else {
            return true;
        }
        return false;
    }

    public void refreshCode() {
        apiHost.set(ApiClient.getInstance().getQrCodeUrl());
    }

    public void submit() {
        Map<String, String> parameters = new HashMap<>();
        // Only this step trims; isQcodeValid sees the raw text, so " ab1 " already fails there on
        // length.
        parameters.put("qcode", qcode.trim());
        parameters.put("account_key", AppPreferences.getInstance().getAccountKey());
        parameters.put("d_id", DeviceInfo.getDeviceId());

        postShowLoading();
        Call<JSONObject> request = ApiClient.getInstance().createAccountService(AccountApi.class).verifyImageVCode(parameters);
        request.enqueue(new VerifyCallback(this));
    }
}
