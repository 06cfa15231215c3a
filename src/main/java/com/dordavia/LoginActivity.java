/*
 * Login screen: checks the phone number, password and optional image captcha, sends a
 * LoginRequest, and acts on the server's error codes. At startup a CaptchaRequest asks whether a
 * captcha is required, and its response can set needAuthCode and reveal the captcha row. Text
 * watchers re-run hasRequiredInput on every edit to enable or disable the login button. The
 * captcha image is reloaded by posting a message to handler, which loads the ApiClient image URL
 * into codeImage. onResponse replaces the base dispatcher and handles only the login and captcha
 * requests.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordavia.net.ApiClient;
import com.dordavia.net.Request;
import com.dordavia.api.CaptchaRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.api.LoginRequest;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.LoginHelper;
import com.dordavia.prefs.StringUtils;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.custom.SwitchButton;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    EditText userNameInput;
    EditText passwordInput;
    SwitchButton authCodeSwitch;
    EditText authCodeInput;
    ImageView codeImage;

    Button loginButton;
    Button registerButton;

    LoginRequest loginRequest;
    CaptchaRequest captchaRequest;

    LinearLayout forgetPasswordLayout;
    LinearLayout authCodeLayout;

    /**
     * Refreshed from the inputs by hasRequiredInput and validateLoginForm, and read when building
     * login parameters.
     */
    String username;
    String password;
    String authCode = "";
    /**
     * Set by the switch, by the captcha response and by error codes 10204 and 10206. Both checks
     * and the error path read it.
     */
    boolean needAuthCode = false;

    /**
     * Read from the launching intent and compared in goBack and onKeyDown; also forwarded after
     * login.
     */
    private int from;
    private String origin;

    private Dialog dialog = null;

    /**
     * Message code that the handler checks before loading the captcha image.
     */
    private final int messageWhat = 10001;

    // from：103 注册-》登录
    // from：105 忘记密码-》登录
    // origin:guide 新手引导后过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitleClickListeners();
        registerButton = (Button) findViewById(R.id.btn_zrb_register);
        registerButton.setOnClickListener(this);

        forgetPasswordLayout = (LinearLayout) findViewById(R.id.forget_password);
        forgetPasswordLayout.setOnClickListener(this);

        userNameInput = (EditText) findViewById(R.id.userName);
        passwordInput = (EditText) findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.login);
        loginButton.setOnClickListener(this);
        authCodeInput = (EditText) findViewById(R.id.authcode);
        codeImage = (ImageView) findViewById(R.id.code_image);
        codeImage.setOnClickListener(this);
        authCodeSwitch = (SwitchButton) findViewById(R.id.wiperswitch);
        // The listener uses authCodeLayout, which is assigned below. It works because onChanged
        // only runs after onCreate has returned.
        authCodeSwitch.setOnChangeListener(new SwitchButton.OnChangeListener() {

            @Override
            public void onChanged(SwitchButton sb, boolean statu) {
                if (statu) {
                    authCodeLayout.setVisibility(View.VISIBLE);
                    runMethod();
                    needAuthCode = true;
                } else {
                    authCodeLayout.setVisibility(View.GONE);
                    needAuthCode = false;
                    // Clearing the input makes the next validation read authCode as empty, so no
                    // stale code is sent as qcode.
                    authCodeInput.setText("");
                }
            }
        });

        authCodeLayout = (LinearLayout) findViewById(R.id.liner_authcode);
        setTitleText("登 录");
        String usernameCache = AppPreferences.getInstance().getLastUserName();
        // Restores the last user name and puts the cursor at its end.
        if (!usernameCache.equals("")) {
            userNameInput.setText(usernameCache);
            userNameInput.setSelection(usernameCache.length());
        }
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        origin = intent.getStringExtra("origin");
        // Asks the server at startup whether a captcha is needed; the answer arrives in
        // onResponse.
        fetchCaptcha();
        bindTextWatchers();
    }

    @Override
    protected void goBack() {
        // Screens reached from register, from forgot password, with from equal to 1111100, or
        // after the guide go to the main screen instead of closing. Otherwise the screen closes
        // only when ActivityManager2 reports a current activity; if not, it also goes to the main
        // screen.
        if (from == 103 || from == 105 || from == 1111100 || (origin != null && origin.equals("guide"))) {
            AppUtils.startMainActivity(this);
            AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
        } else {
            if (com.dordavia.base.ActivityManager2.getInstance().getCurrentActivity() != null) {
                super.goBack();
            } else {
                AppUtils.startMainActivity(this);
                AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same routing as goBack. Returning true consumes the back key in the
        // main-screen branches, and other keys pass to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (from == 103 || from == 105 || from == 1111100 || (origin != null && origin.equals("guide"))) {
                AppUtils.startMainActivity(this);
                AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
            } else {
                if (com.dordavia.base.ActivityManager2.getInstance().getCurrentActivity() != null) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    AppUtils.startMainActivity(this);
                    AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All three watchers run the same check, so an edit in any field re-evaluates the button.
     */
    public void bindTextWatchers() {

        userNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (hasRequiredInput()) {
                    enableLoginButton();
                } else {
                    disableLoginButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (hasRequiredInput()) {
                    enableLoginButton();
                } else {
                    disableLoginButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        authCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (hasRequiredInput()) {
                    enableLoginButton();
                } else {
                    disableLoginButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("NewApi")
    public void onReady() {
    }

    @SuppressWarnings("deprecation")
    public void disableLoginButton() {
        // Disabling only turns off clickability and swaps the background; enableLoginButton
        // reverses both.
        loginButton.setClickable(false);
        loginButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.zrb_login_unclick));
    }

    @SuppressWarnings("deprecation")
    public void enableLoginButton() {
        loginButton.setClickable(true);
        loginButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.zrb_login_btnbg));
    }

    public void fetchCaptcha() {
        // The request object is built once and reused. Its callback is this activity, so the reply
        // comes back to onResponse.
        if (captchaRequest == null) {
            captchaRequest = new CaptchaRequest();
            captchaRequest.setMethod(HttpMethod.POST);
            captchaRequest.setCallback(this);
        }
        String username = "";
        String usernameCache = AppPreferences.getInstance().getMobile();
        // The cached mobile is sent only if it is 1 followed by ten digits. For example,
        // "13800000000" is sent, but a 10-digit value or one starting with 2 becomes "".
        if (!StringUtils.isEmpty(usernameCache)
                && Pattern.matches("1[0-9]{10}", usernameCache)) {
            username = AppPreferences.getInstance().getMobile();
        } else {
            username = "";
        }

        captchaRequest.addParam("user_name", username);
        captchaRequest.send();
    }

    /**
     * Checks only that fields are non-empty after trimming; format and length checks wait for
     * validateLoginForm. It also updates the username, password and authCode fields as a side
     * effect.
     */
    private boolean hasRequiredInput() {
        username = this.userNameInput.getText().toString().trim();
        password = this.passwordInput.getText().toString().trim();
        authCode = this.authCodeInput.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            return false;
        }

        if (StringUtils.isEmpty(password)) {
            return false;
        }

        if (needAuthCode && StringUtils.isEmpty(authCode)) {
            return false;
        }

        return true;
    }

    /**
     * Checks run in order and stop at the first failure, whose toast is shown. For example, phone
     * "13800000000" with password "12345" passes the empty checks but fails the 6–16 length check.
     * With the captcha on, a code must be exactly four characters.
     */
    private boolean validateLoginForm() {

        username = this.userNameInput.getText().toString().trim();
        password = this.passwordInput.getText().toString().trim();
        authCode = this.authCodeInput.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            showToast("手机号码不能为空");
            return false;
        }

        if (!Pattern.matches("1[0-9]{10}", username)) {
            showToast("手机号码输入不合法");
            return false;
        }

        if (StringUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        }

        if (needAuthCode && StringUtils.isEmpty(authCode)) {
            showToast("验证码不能为空");
            return false;
        }

        if (password.length() < 6 || password.length() > 16) {
            showToast("密码长度不合法");
            return false;
        }

        if (needAuthCode) {
            if (authCode.length() != 4) {
                showToast("验证码长度不合法");
                return false;
            }
        }

        return true;
    }

    public void runMethod() {
        // Posts to handler instead of loading directly. The handler uses the looper of the thread
        // that built the activity, so the image load runs there.
        Message msg = new Message();
        msg.what = messageWhat;
        handler.sendMessage(msg);
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == messageWhat) {
                ImageLoader.getInstance().displayImage(ApiClient.getInstance().getQrCodeUrl(), codeImage);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_image:
                runMethod();
                break;
            case R.id.forget_password:
                openResetPassword();
                break;
            case R.id.login:
                AppPreferences.getInstance().getAccountKey();

                if (loginRequest == null) {
                    loginRequest = new LoginRequest();
                    loginRequest.setMethod(HttpMethod.POST);
                    loginRequest.setCallback(this);
                }

                // Parameters are added and the request sent only after validation passes. The line
                // after this block saves the typed user name whether or not validation passed.
                if (validateLoginForm()) {
                    loginRequest.addParam("user_name", username);
                    loginRequest.addParam("passwd", password);
                    loginRequest.addParam("platform", "android");
                    loginRequest.addParam("account_key", AppPreferences.getInstance().getAccountKey());
                    loginRequest.addParam("qcode", authCode);
                    loginRequest.addParam("apiver", String.valueOf(2));
                    loginRequest.addParam("d_imei", DeviceInfo.getImei());
                    // Device name is brand and model joined by "_", for example "Brand_Model". The
                    // screen size is written as its two values joined the same way.
                    loginRequest.addParam("d_name", DeviceInfo.getBrand() + "_" + DeviceInfo.getModel());
                    loginRequest.addParam("d_sys", "android");
                    loginRequest.addParam("d_sys_ver", DeviceInfo.getSystemVersion());
                    loginRequest.addParam("d_cpu_id", DeviceInfo.getCpuId());
                    loginRequest.addParam("d_screen", DeviceInfo.getScreenSize(this)[0] + "_" + DeviceInfo.getScreenSize(this)[1]);
                    loginRequest.addParam("d_timez", DeviceInfo.getTimeZone());
                    loginRequest.addParam("d_net", DeviceInfo.getNetworkType(this));
                    loginRequest.addParam("token_id", cn.fraudmetrix.android.FMAgent.a());
                    loginRequest.send();
                }
                AppPreferences.getInstance().setLastUserName(username);
                break;
            case R.id.btn_zrb_register:
                startActivity(new Intent(this, RegisterNewPreActivity.class));
                break;
            default:
                break;
        }
    }

    public void openResetPassword() {
        Intent intent = new Intent();
        intent.setClass(this, PreResetpassNewActivity.class);
        // Passes the typed name on only if it matches the mobile pattern; otherwise it passes an
        // empty string.
        username = this.userNameInput.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            intent.putExtra("username", "");
        } else {
            if (Pattern.matches("1[0-9]{10}", username)) {
                intent.putExtra("username", username);
            } else {
                intent.putExtra("username", "");
            }
        }

        startActivity(intent);
    }

    @Override
    public void onResponse(Request request, String response) {
        // Matches by object identity against the two stored requests, so responses to any other
        // request are ignored here.
        if (request == loginRequest) {
            try {
                JSONObject json = new JSONObject(response);
                int errorNo = json.getInt("error_no");
                switch (errorNo) {
                    case 0:
                        // 登录成功
                        JSONObject data = json.optJSONObject("data");

                        // Passes the session tokens, the typed user name and the entry context to
                        // LoginHelper, then closes this screen.
                        LoginHelper.onLoginSuccess(this,
                                data.optString("uss"),
                                data.optString("puss"),
                                username,
                                from,
                                origin
                        );
                        finish();

                        break;
                    case 10322:
                        // Code 10322 hands off to ZRBLoginSecureActivity with the name, entry
                        // context and verify_code, and this screen closes.
                        Intent intent = new Intent();
                        intent.setClass(this, ZRBLoginSecureActivity.class);
                        intent.putExtra("name", username);
                        intent.putExtra("from", from);
                        intent.putExtra("origin", origin);
                        intent.putExtra("verify_code", json.optString("verify_code"));
                        startActivity(intent);
                        finish();
                        break;

                    default:
                        // 10205 shows a dialog instead of a toast. If the captcha was already on,
                        // any failure reloads the image.
                        if (errorNo != 10205) {
                            showToast(json.getString("error_message"));
                        }
                        if (needAuthCode) {
                            runMethod();
                        }
                        // 10204显示验证码
                        if (errorNo == 10204) {
                            // 10204 turns the captcha on. 10206 does the same and also clears the
                            // typed code.
                            authCodeLayout.setVisibility(View.VISIBLE);
                            runMethod();
                            needAuthCode = true;
                        }

                        // 10205显示找回密码对话框
                        if (errorNo == 10205) {
                            DialogUtils.showConfirmDialog(this,
                                    "登录密码已被锁定三个小时，建议你找回密码",
                                    "找回密码",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            openResetPassword();
                                        }
                                    });
                        }

                        // 10206显示验证码并清空输入
                        if (errorNo == 10206) {
                            authCodeLayout.setVisibility(View.VISIBLE);
                            runMethod();
                            needAuthCode = true;
                            authCodeInput.setText("");
                        }

                        // Re-enables the button after any other error code, whatever the fields
                        // contain.
                        enableLoginButton();

                        break;
                }
            } catch (JSONException e) {
                showToast("请求失败");
            }
        } else if (request == captchaRequest) {
            try {
                JSONObject json = new JSONObject(response);
                int errorNo = json.getInt("error_no");

                if (errorNo != 0) {
                    showToast(json.getString("error_message"));
                } else {
                    // optBoolean gives false when needImageVC is missing, which clears
                    // needAuthCode. A JSON error in this branch is ignored without a toast.
                    needAuthCode = json.optBoolean("needImageVC");
                    if (needAuthCode) {
                        authCodeLayout.setVisibility(View.VISIBLE);
                        runMethod();
                    }
                }
            } catch (JSONException e) {

            }
        }
    }
}
