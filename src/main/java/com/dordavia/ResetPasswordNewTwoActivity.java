/*
 * Runs the second step of password recovery: the user enters the code sent to the number passed in
 * as "userName", plus a new password twice, and submits them with ResetPasswordRequest; on success
 * ResetPasswordNewSuccessActivity opens. The send-code button locks itself, schedules message 1 on
 * CountdownHandler and sends SendCodeRequest. If the server reports an error, the button is
 * restored, countdownSeconds goes back to 60 and codeType back to 0. onResponse tells the two
 * requests apart by identity. The modify button goes back to PreResetpassNewActivity with catagory
 * "modify", which makes that screen clear its form.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.ResetPasswordRequest;
import com.dordavia.request.SendCodeRequest;
import com.dordavia.prefs.StringUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordNewTwoActivity extends BaseActivity implements
     View.OnClickListener {

    private EditText codeEdit, newPasswordEdit, repeatPasswordEdit;
    Button getCodeButton;
    private TextView phoneView;
    private String userName;
    Button submitButton, modifyButton;
    private ResetPasswordRequest resetRequest;
    private SendCodeRequest codeRequest;
    private String code;
    private String newPassword;
    private String repeatPassword;
    /**
     * Sent as the "type" param of SendCodeRequest; onResponse sets it back to 0 after a send-code
     * error.
     */
    int codeType = 0;

    /**
     * Seconds left in the resend countdown; it starts at 60 and is set back to 60 when a send-code
     * request fails.
     */
    int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mf_trade_passwd_step2);
        initTitleBar();
        setActivityTitle("找回密码");
        submitButton = (Button) findViewById(R.id.btn_step2_submit);
        submitButton.setOnClickListener(this);

        getCodeButton = (Button) findViewById(R.id.btn_sendcode);
        getCodeButton.setOnClickListener(this);

        codeEdit = (EditText) findViewById(R.id.edit_code);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        modifyButton = (Button) findViewById(R.id.btn_modify);
        modifyButton.setOnClickListener(this);
        newPasswordEdit = (EditText) findViewById(R.id.edit_newPassword);
        repeatPasswordEdit = (EditText) findViewById(R.id.edit_repeatPassword);

        userName = getIntent().getStringExtra("userName");
        phoneView.setText(userName);
        // The countdown begins automatically when the screen opens, through StartCountdownTask
        // posted one second later.
        startCountdown();
        initTextWatchers();
    }

    public void initTextWatchers() {
        codeEdit.addTextChangedListener(new CodeTextWatcher(this));
        newPasswordEdit.addTextChangedListener(new NewPasswordTextWatcher(this));
        repeatPasswordEdit.addTextChangedListener(new RepeatPasswordTextWatcher(this));
    }

    public void emptyHook() {

    }

    public void startCountdown() {
        Handler handler = new Handler();
        handler.postDelayed(new StartCountdownTask(this), 1000);
    }

    // 检查Edittext是否都不为空
    boolean isCodeAndPasswordFilled() {
        boolean result = false;
        code = codeEdit.getText().toString().trim();
        if (!StringUtils.isEmpty(code)) {
            newPassword = newPasswordEdit.getText().toString().trim();
            repeatPassword = repeatPasswordEdit.getText().toString().trim();
            if (!StringUtils.isEmpty(newPassword)
                    && !StringUtils.isEmpty(repeatPassword)) {
                result = true;
            }
        }
        return result;
    }

    private boolean validateInputs() {
        boolean result = false;
        if (StringUtils.isEmpty(userName)) {
            // finish() only asks for the activity to close, so the checks below still run and can
            // still return true.
            finish();
        }
        code = codeEdit.getText().toString().trim();
        // The code must be exactly six digits: "123456" passes, while "12345" and "12a456" fail.
        if (StringUtils.isEmpty(code) || !Pattern.matches("[0-9]{6}", code)) {
            showToast("验证码填写不正确");
        } else {
            newPassword = newPasswordEdit.getText().toString().trim();
            repeatPassword = repeatPasswordEdit.getText().toString().trim();
            // The password must be 6 to 16 non-whitespace characters after trimming: "pass123"
            // passes, while "abc def" fails because of its inner space.
            if (StringUtils.isEmpty(newPassword) || !Pattern.matches("\\S{6,16}", newPassword)) {
                showToast("登录密码格式输入错误");
            } else if (!newPassword.equals(repeatPassword)) {
                showToast("两次密码输入不一致");
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify:
                Intent intent = new Intent(this, PreResetpassNewActivity.class);
                // The key and value must match PreResetpassNewActivity.onNewIntent, which clears
                // its form only for "modify".
                intent.putExtra("catagory", "modify");// 修改（跳转）
                startActivity(intent);
                break;
            case R.id.btn_sendcode:
                if (checkNetwork()) {
                    // The button is locked and countdown message 1 is scheduled one second later,
                    // before the request goes out; a send-code error removes message 1 and unlocks
                    // the button.
                    getCodeButton.setClickable(false);
                    getCodeButton.setText("正在获取...");
                    Message message = countdownHandler.obtainMessage(1);
                    countdownHandler.sendMessageDelayed(message, 1000);
                    getCodeButton.setBackgroundResource(R.drawable.btn_calculate);

                    if (codeRequest == null) {
                        codeRequest = new SendCodeRequest();
                        codeRequest.setMethod(HttpMethod.POST);
                        codeRequest.setListener(this);
                    }

                    codeRequest.addParam("mobile", userName);
                    codeRequest.addParam("type", Integer.toString(codeType));
                    codeRequest.send();
                }
                break;
            case R.id.btn_step2_submit:
                // Here the network check comes before validation, the reverse of the first step,
                // and resetRequest is created even when the input then fails validation.
                if (checkNetwork()) {
                    if (resetRequest == null) {
                        resetRequest = new ResetPasswordRequest();
                        resetRequest.setMethod(HttpMethod.POST);
                        resetRequest.setListener(this);
                    }

                    if (validateInputs()) {
                        resetRequest.addParam("user_name", userName);
                        resetRequest.addParam("passwd", newPassword);
                        resetRequest.addParam("repasswd", repeatPassword);
                        resetRequest.addParam("code", code);
                        resetRequest.send();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set during construction, so it exists before any click or response can use it.
     */
    final Handler countdownHandler = new CountdownHandler(this);

    @SuppressLint("NewApi")
    @Override
    public void onResponse(ApiResponse request, String results) {
        // Both requests are created lazily and kept, so identity picks the branch; a response from
        // any other request matches neither branch and is ignored.
        if (request == resetRequest) {
            try {
                JSONObject jsonObject = new JSONObject(results);
                if (jsonObject.getInt("error_no") != 0) {
                    showToast(jsonObject.getString("error_message"));
                    submitButton.setClickable(true);
                    submitButton.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.zrb_icon_coupon_arrow));
                } else {

                    Intent intent = new Intent();
                    intent.setClass(this,
                            ResetPasswordNewSuccessActivity.class);
                    // The success page is started without finishing this activity.
                    startActivity(intent);

                }
            } catch (JSONException e) {
                showToast("请求失败");
            }
        } else if (request == codeRequest) {
            try {
                JSONObject jsonObject = new JSONObject(results);
                // Only errors are handled for the send-code reply; a successful reply leaves the
                // running countdown as it is.
                if (jsonObject.getInt("error_no") != 0) {

                    showToast(jsonObject.getString("error_message"));
                    getCodeButton.setClickable(true);
                    countdownHandler.removeMessages(1);
                    getCodeButton.setBackgroundResource(R.drawable.bg_svprogresshuddefault);
                    getCodeButton.setText("重新获取");
                    countdownSeconds = 60;
                    codeType = 0;
                }

            } catch (JSONException e) {
                showToast("请求失败");
            }
        }
    }

    /**
     * Overridden with empty bodies, so whatever BaseActivity does at the start and end of a
     * request does not run for this screen.
     */
    @Override
    public void onRequestStart(ApiResponse request) {
    }

    @Override
    public void onRequestEnd(ApiResponse request) {
    }

}
