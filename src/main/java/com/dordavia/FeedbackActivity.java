/*
 * Lets the user send feedback text to the server and closes the screen once the server accepts it.
 * For a logged-in user, onCreate fills the name field with the masked user name, or with the
 * display name when there is none, and locks the field. SubmitClickListener leads to
 * submitFeedback, which sends whatever feedbackContent holds at that moment along with session and
 * device fields. The reply comes back through onResponse, which either shows the server error and
 * re-enables the button, or thanks the user and finishes.
 */
package com.dordavia;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.k.FeedbackRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {
    EditText feedbackEdit;
    private Button submitButton;
    EditText userNameEdit;

    String feedbackContent;
    private FeedbackRequest feedbackRequest;
    String extraText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initTitleBar();
        setActivityTitle("意见反馈");

        feedbackEdit = (EditText) findViewById(R.id.feedback_et);
        submitButton = (Button) findViewById(R.id.btn_feedback);
        userNameEdit = (EditText) findViewById(R.id.edit_userName);
        if (ZRBV5App.getInstance().isLoggedIn()) {
            String userName = AppPreferences.getInstance().getUserName();
            if (!StringUtils.isEmpty(userName)) {
                // Masks the middle of the user name when it is long enough. For example
                // "13812345678" shows as "138****5678".
                userNameEdit.setText(userName.length() >= 7 ? userName.substring(0, 3) + "****"
                        + userName.substring(7) : userName);
                // The field is disabled in both branches, so a logged-in user cannot edit it; for
                // a name of exactly seven characters the mask leaves nothing after it, as in
                // "1234567" becoming "123****".
                userNameEdit.setEnabled(false);
            } else {
                userNameEdit.setText(AppPreferences.getInstance().getDisplayName());
                userNameEdit.setEnabled(false);
            }
        }
        setupListeners();
    }

    public void setupListeners() {
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Disables the button first so repeated taps cannot send duplicates. Only an error response
     * or a failed network check re-enables it.
     */
    public void submitFeedback() {
        submitButton.setClickable(false);
        if (checkNetwork()) {
            // The request is built once and then reused, so later submits add params to the same
            // instance; whether earlier values are replaced depends on FeedbackRequest.addParam.
            if (feedbackRequest == null) {
                feedbackRequest = new FeedbackRequest();
                feedbackRequest.setMethod(HttpMethod.POST);
                feedbackRequest.setListener(this);
            }

            feedbackRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
            // The server receives the full stored user name, not the masked text shown in the
            // field, and only when one is stored.
            if (!StringUtils.isEmpty(AppPreferences.getInstance().getUserName())) {
                feedbackRequest.addParam("user_name", AppPreferences.getInstance().getUserName());
            }

            feedbackRequest.addParam("content", feedbackContent);
            feedbackRequest.addParam("client", "1");
            feedbackRequest.addParam("mobile_brand", Build.MANUFACTURER + "_"
                    + DeviceInfo.getModel());
            feedbackRequest.addParam("system_version", Build.VERSION.RELEASE);
            // Build.VERSION.SDK is the platform API level as a string.
            feedbackRequest.addParam("sdk_version", Build.VERSION.SDK);
            feedbackRequest.addParam("version", "3.2.0");

            // The reply arrives through onResponse because setListener(this) was called when the
            // request was created.
            feedbackRequest.send();
        } else {
            submitButton.setClickable(true);
        }
    }

    @Override
    public void onResponse(ApiResponse request, String results) {
        try {
            JSONObject jsonObject = new JSONObject(results);
            // Any non-zero error_no counts as failure. A missing error_no or error_message throws
            // JSONException and ends in the catch below, which also makes the button clickable
            // again.
            if (jsonObject.getInt("error_no") != 0) {
                showToast(jsonObject.getString("error_message"));
                submitButton.setClickable(true);
            } else {
                showToast( "感谢您的反馈");
                // The screen closes only on success, so after an error the user can edit and
                // resend.
                finish();
            }
        } catch (JSONException e) {
            showToast("请求失败");
            submitButton.setClickable(true);
        }
    }
}
