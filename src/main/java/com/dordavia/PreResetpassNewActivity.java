/*
 * Runs the first step of password recovery: the user enters a phone number and a four-character
 * code shown in an image, and the server checks both before the flow moves on to
 * ResetPasswordNewTwoActivity. The image is refreshed by posting a message with what = refreshWhat
 * to RefreshHandler. That happens on create, on restart, on taps on the image or its layout, and
 * after the server rejects a code. PhoneTextWatcher and CaptchaTextWatcher are attached to the two
 * fields. The next button checks the input with validateInputs and the network before sending
 * ValidateCodeRequest. onNewIntent clears the form when the next step sends the user back with
 * catagory "modify".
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.k.ValidateCodeRequest;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.Timer;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PreResetpassNewActivity extends BaseActivity implements
        View.OnClickListener {

    ImageView codeImage;
    EditText codeEdit;
    EditText phoneEdit;
    /**
     * Both phone and code are overwritten from the fields by isInputFilled and by validateInputs;
     * onResponse later reads phone to pass it on.
     */
    String code = "";
    String phone;
    Button nextButton;
    public ValidateCodeRequest codeRequest;
    /**
     * Message id that asks the handler to reload the code image; in this class only
     * sendRefreshMessage sends it.
     */
    private final int refreshWhat = 10001;
    private LinearLayout codeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_code);
        initTitleBar();
        setActivityTitle("找回密码");


        codeEdit = (EditText) findViewById(R.color.vpi__bright_foreground_holo_dark);
        codeImage = (ImageView) findViewById(R.color.vpi__bright_foreground_holo_light);
        codeImage.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.color.white);
        nextButton = (Button) findViewById(R.id.btn_image_code_next);
        codeLayout = (LinearLayout) findViewById(R.id.code_layout);
        codeLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        String userName = getIntent().getStringExtra("username");
        if (!StringUtils.isEmpty(userName)) {
            phoneEdit.setText(userName);
            // Puts the cursor after the prefilled name so typing continues at the end.
            phoneEdit.setSelection(userName.length());
        }
        bindTextWatchers();
        sendRefreshMessage();
    }

    @SuppressLint("NewApi")
    public void bindTextWatchers() {
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        codeEdit.addTextChangedListener(new CaptchaTextWatcher(this));
    }

    @SuppressLint("NewApi")
    public void emptyHook() {
    }


    /**
     * The button is made unclickable and its background is swapped, so the look and the click
     * state change together; enableNextButton reverses both.
     */
    public void disableNextButton() {
        nextButton.setClickable(false);
        nextButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.zrb_icon_coupon_new));
    }

    public void enableNextButton() {
        nextButton.setClickable(true);
        nextButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.zrb_icon_coupon_arrow));
    }

    /**
     * Checks only that both trimmed fields are non-empty, with no format checks, and as a side
     * effect stores the trimmed values in phone and code.
     */
    boolean isInputFilled() {
        boolean result;
        phone = phoneEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();

        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    private boolean validateInputs() {
        boolean result = false;
        phone = phoneEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
        } else if (!Pattern.matches("1[0-9]{10}", phone)) {
            showToast("手机号码输入不合法");
        } else if (StringUtils.isEmpty(code)) {
            showToast("验证码不能为空");
        } else if (code.length() != 4 ) {
            showToast("验证码长度不合法");
        } else {
            result = true;
        }
        return result;
    }

    // 激活监听onNewIntent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String catagory = intent.getStringExtra("catagory");
        if (catagory != null) {
            // Only the value "modify" clears the form; a missing extra or any other value leaves
            // the screen as it is.
            if (catagory.equals("modify")) {
                phoneEdit.setText("");
                codeEdit.setText("");
                // 把焦点给输入框
                phoneEdit.requestFocus();
                phoneEdit.setFocusable(true);
                Timer timer = new Timer();
                // ModifyDelayTask runs 300 ms later on the Timer's own background thread, not on
                // the UI thread.
                timer.schedule(new ModifyDelayTask(this), 300);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onRestart(){
        super.onRestart();
        // Coming back to the screen always gives an empty code field together with a newly
        // requested image.
        codeEdit.setText("");
        sendRefreshMessage();
    }

    public void sendRefreshMessage() {
        Message message = new Message();
        message.what = refreshWhat;
        handler.sendMessage(message);
    }
    /**
     * Field initializers run while the activity is constructed, before onCreate, so handler is
     * already set when onCreate calls sendRefreshMessage.
     */
    private Handler handler = new RefreshHandler(this);
    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.color.vpi__bright_foreground_holo_light:// 刷新图片
                sendRefreshMessage();
                break;
            case R.id.code_layout:
                sendRefreshMessage();
                break;
            case R.id.btn_image_code_next:// 点击下一步
                AppPreferences.getInstance().getAccountKey();
                // Created once on the first tap and then reused, with this activity as the
                // listener for its reply.
                if (codeRequest == null) {
                    codeRequest = new ValidateCodeRequest();
                    codeRequest.setMethod(HttpMethod.POST);
                    codeRequest.setListener(this);
                }

                // Validation runs before the network check, so bad input shows its own toast even
                // when offline, and nothing is sent unless both checks pass.
                if (validateInputs()) {
                    if (checkNetwork()) {
                        codeRequest.addParam("user_name", phone);
                        codeRequest.addParam("account_key",
                                AppPreferences.getInstance().getAccountKey());
                        codeRequest.addParam("qcode", code);
                        codeRequest.send();

                    }
                }

            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResponse(ApiResponse request, String results) {
        try {
            JSONObject jsonObject = new JSONObject(results);

            // On rejection the code field is cleared and a new image is requested, because the old
            // code no longer matches the image, and the next button is made clickable again.
            if (jsonObject.getInt("error_no") != 0) {
                codeEdit.setText("");
                sendRefreshMessage();
                showToast(jsonObject.getString("error_message"));
                enableNextButton();
            } else {
                // The phone number is passed under the key "userName", which
                // ResetPasswordNewTwoActivity reads in its onCreate.
                Intent intent = new Intent(this, ResetPasswordNewTwoActivity.class);
                intent.putExtra("userName", phone);
                startActivity(intent);
            }
        } catch (JSONException e) {
            showToast("请求失败");
        }
    }
}
