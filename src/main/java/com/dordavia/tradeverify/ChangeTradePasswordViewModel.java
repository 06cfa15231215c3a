/*
 * Collects a new six-digit trade password and sends it to one of two account endpoints.
 * NewPasswordInputAction stores the entered password and calls submit, which checks it against
 * confirmPassword and either toasts text or enqueues the request. Either callback reports the
 * result as a ChangePasswordResultEvent on RxBus. changeType 10001 sends the old password; any
 * other value sends smsCode plus the optional idCard and face token.
 */
package com.dordavia.tradeverify;

import android.text.TextUtils;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;
import com.dordavia.rx.RxBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ChangeTradePasswordViewModel extends EventPoster {

    public ObservableValue<String> submitCommand;
    public String newPassword = "";
    /**
     * Compared with newPassword through equals, so it must be non-null when a well-formed password
     * is submitted.
     */
    public String confirmPassword;
    public String oldPassword;
    public int changeType;
    public String idCard;
    /**
     * Not set by the constructor. It stays null unless assigned from outside, and it is left out
     * of the request while empty.
     */
    public String faceVerifyToken;
    /**
     * Sent as code in the reset branch; it is empty unless assigned.
     */
    public String smsCode = "";

    public ChangeTradePasswordViewModel(String confirmPassword, String oldPassword,
                                        int changeType, String idCard) {
        this.confirmPassword = confirmPassword;
        this.oldPassword = oldPassword;
        this.changeType = changeType;
        this.idCard = idCard;
        submitCommand = new ObservableValue<>(new NewPasswordInputAction(this));
    }

    public void submit() {
        if (!validatePasswords()) {
            postToast(text);
        } else {
            requestChange();
        }
    }

    private void requestChange() {
        postShowLoading();
        // 10001 selects the change-with-old-password request; every other value takes the reset
        // branch.
        if (changeType == 10001) {
            Map<String, String> map = new HashMap<>();
            map.put("old_trade_passwd", oldPassword);
            map.put("trade_passwd", newPassword);
            // idcard is added only when non-empty, so otherwise the key is absent rather than
            // blank.
            if (!StringUtils.isEmpty(idCard)) {
                map.put("idcard", idCard);
            }

            ApiClient.getInstance().createAccountService(AccountApi.class).changeTradePassword(
                    map)
                    .enqueue(new ChangePasswordCallback(this));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("trade_passwd", newPassword);
            map.put("code", smsCode);
            if (!StringUtils.isEmpty(idCard)) {
                map.put("idcard", idCard);
            }

            if (!TextUtils.isEmpty(faceVerifyToken)) {
                map.put("face_verify_token", faceVerifyToken);
            }
            ApiClient.getInstance().createAccountService(AccountApi.class)
                    .modifyTradePassword(map).enqueue(new ResetPasswordCallback(this));
        }
    }

    private boolean validatePasswords() {
        boolean valid = false;
        // The password must be exactly six digits. For example, 123456 passes, while 12345 or
        // 12a456 fails and submit posts the empty text.
        if (StringUtils.isEmpty(newPassword) || !Pattern.matches("^[0-9]{6}$", newPassword)) {
            text = "";
        } else if (!confirmPassword.equals(newPassword)) {
            text = "两次密码输入不一致";
            // The mismatch is also broadcast on RxBus, in addition to the toast from submit, so
            // subscribers can react.
            RxBus.getInstance().post(new PasswordMismatchEvent());
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * An inner class, so the callbacks create it through viewModel.new. The callbacks put error_no
     * into errNo, and 0 means no error.
     */
    public class ChangePasswordResultEvent extends ResultEvent {
        ChangePasswordResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    /**
     * Marker event that carries no data.
     */
    public class PasswordMismatchEvent {

    }
}
