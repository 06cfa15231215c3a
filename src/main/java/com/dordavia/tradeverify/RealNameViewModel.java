/*
 * Collects a real name and an ID number for verification. The constructor reads the stored user,
 * and nameVerified is true when that user already has an id card name. The set actions fill the
 * two strings, and verify validates them and enqueues the request, whose outcome returns as a
 * RealNameResultEvent. checkDuplicateIdCard is a separate request, reported through
 * RealNameDuplicateEvent.
 */
package com.dordavia.tradeverify;

import android.databinding.ObservableBoolean;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.regex.Pattern;

public class RealNameViewModel extends EventPoster {
    public ObservableBoolean nameVerified = new ObservableBoolean();
    public ObservableValue<String> realNameCommand;
    public ObservableValue<String> idCardCommand;
    public ObservableValue verifyCommand;
    public String realName = "";
    public String idCardNumber = "";

    public RealNameViewModel() {
        // nameVerified later decides whether validateInput checks realName at all.
        if (StringUtils.isEmpty(ZRBV5App.getInstance().readUser().getId_card_name())) {
            nameVerified.set(false);
        } else {
            nameVerified.set(true);
        }
        realNameCommand = new ObservableValue<>(new SetRealNameAction(this));
        idCardCommand = new ObservableValue<>(new SetIdCardAction(this));
        verifyCommand = new ObservableValue<>(new RealNameVerifyAction(this));
    }

    public void verify() {
        if (!validateInput()) {
            postToast(text);
        } else {
            submitVerify();
        }
    }

    private void submitVerify() {
        postShowLoading();
        ApiClient.getInstance().createAccountService(AccountApi.class).verifyIdCard(realName, idCardNumber).enqueue(new RealNameVerifyCallback(this));
    }

    private boolean validateInput() {
        boolean valid = false;
        // Patterns and messages as in the older ZRBForgetTradePassActivity.
        if (StringUtils.isEmpty(idCardNumber) || !Pattern.matches("[0-9]{6}", idCardNumber)) {
            text = "验证码填写不正确";
        } else if (!nameVerified.get()) {
            valid = true;
        } else if (StringUtils.isEmpty(realName)) {
            text = "身份证号码不能为空";
        } else if (!StringUtils.isEmpty(realName) && !Pattern.matches("^([\\d]{17}[xX\\d]|[\\d]{15})$", realName)) {
            text = "身份证号码格式输入有误";
        } else {
            valid = true;
        }

        return valid;
    }

    public void checkDuplicateIdCard() {
        // verify does not call this. Its outcome reaches callers only as a RealNameDuplicateEvent.
        ApiClient.getInstance().createAccountService(AccountApi.class)
                .getBeforeResetTradePassword(FMAgent.a()).enqueue(new IdCardCheckCallback(this));
    }

    /**
     * Carries the server's error_no; the callbacks treat 0 as no error.
     */
    public class RealNameResultEvent extends ResultEvent {

        RealNameResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    public class RealNameDuplicateEvent {

    }
}
