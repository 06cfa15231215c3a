package com.dordavia.purchase;

import android.databinding.ObservableField;

import java.util.regex.Pattern;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.StringUtils;

/**
 * View model of the SMS verification code input
 */
public class SmsCodeViewModel extends EventPoster {

    /** Current error message */
    public ObservableField<String> errorMessage = new ObservableField<>();
    /** Command receiving the entered verification code */
    public ObservableValue<String> sendCodeCommand = new ObservableValue<>(new SmsCodeSuccessAction(this));
    /** Command validating the verification code on confirm */
    public ObservableValue submitCommand = new ObservableValue<>(new SmsCodeClickAction(this));

    /**
     * Set by SmsCodeSuccessAction on each input change; null until the first change, which
     * isCodeValid treats as invalid.
     */
    public String code;

    /**
     * validate input of confirmation code
     *
     * @return Whether confirmation code is valid
     */
    public boolean isCodeValid() {
        // Accepts exactly six ASCII digits; Pattern.matches requires the whole string to match, so
        // "1234567" or " 123456" fail.
        if (StringUtils.isEmpty(code) || !Pattern.matches("[0-9]{6}", code)) {
            // Stored in the inherited text field so the caller can show it as a toast.
            text = "短信验证码输入有误";
            return false;
        } else {
            return true;
        }
    }

    /**
     * Event of confirmation code validation result
     */
    public class SmsCodeValidEvent {

    }

}
