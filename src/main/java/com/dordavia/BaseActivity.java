/*
 * Base screen for the app's activities. It lazily creates one loading dialog, fills in title-bar
 * views, and adds slide transitions to every finish and startActivity. It also turns network
 * callbacks into a shared JSON handler. onCreate registers the activity with RequestManager and
 * onDestroy unregisters it. onResponse reads error_no and hands successful data to the
 * onDataReceived hook. onPause and onResume start and stop the app-wide idle timer, and onResume
 * may route to the gesture password screen.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.net.Request;
import com.dordavia.net.RequestCallback;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础activity
 *
 */
public abstract class BaseActivity extends FragmentActivity implements RequestCallback {
    protected TextView titleView;
    /**
     * Built on the first show call and reused afterwards. hideProgressDialog only hides it;
     * onDestroy dismisses it.
     */
    protected LoadingDialog progressDialog;
    private boolean enabled = true;

    protected void setTitleLeftImage(int resId) {
        ((ImageView) findViewById(R.id.titleLeftImage)).setImageResource(resId);
    }

    protected void setTitleRightImage(int resId) {
        ((ImageView) findViewById(R.id.titleRightImage)).setImageResource(resId);
    }

    protected void hideTitleRightImage() {
        ((ImageView) findViewById(R.id.titleRightImage)).setVisibility(View.GONE);
    }

    protected void showProgressDialog() {
        // Skips the dialog while the activity is finishing, because its window is about to go
        // away.
        if (isFinishing()) {
            return;
        }

        if (progressDialog == null) {
            // The dialog can be cancelled with the back key but not by touching outside it.
            progressDialog = new LoadingDialog(this, R.style.CustomProgressDialog);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.show();
    }

    protected void showProgressDialogWithMessage(String message) {
        if (isFinishing()) {
            return;
        }

        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, R.style.CustomProgressDialog);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        // The message is set on every call, so the last caller's text wins on the shared dialog.
        progressDialog.setMessage(message);

        progressDialog.show();
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before super.onDestroy so it is not left attached to the destroyed
        // window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        RequestManager.getInstance().unregister(this);
    }

    protected void setTitleClickListeners() {
        // The left title area runs goBack. The right area runs onLoadData, which is empty here
        // until a subclass overrides it.
        findViewById(R.id.titleLeft).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
        findViewById(R.id.titleRight).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLoadData();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
        super.onBackPressed();
    }

    protected void goBack() {
        finish();
    }

    protected void onLoadData() {
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition must be set right after finish to apply. finishWithoutAnimation
        // bypasses it by calling the superclass directly.
        overridePendingTransition(R.anim.pin_stick, R.anim.slide_out_left_to_right);
    }

    public void finishWithoutAnimation() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every startActivity from a subclass gets the slide-in. Use startActivityWithoutAnimation
        // to skip it.
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.pin_stick);
    }

    public void startActivityWithoutAnimation(Intent intent) {
        super.startActivity(intent);
    }

    protected void setTitleText(String title) {
        // The title view is looked up once and cached in titleView.
        if (titleView == null) {
            titleView = (TextView) findViewById(R.id.title);
        }
        titleView.setText(title);
    }

    protected void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Request request, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // getInt throws when error_no is missing or not a number, so the catch below shows the
            // failure toast. For example, {"error_no":0,"data":{}} reaches onDataReceived, while
            // {"error_no":0} with no data object does nothing.
            int errorNo = json.getInt("error_no");

            switch (errorNo) {
                case 0:
                    // 请求成功
                    String ussToken = AppPreferences.getInstance().getUss();
                    if (!StringUtils.isEmpty(ussToken)) {
                    }

                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        onDataReceived(request, data);
                    }
                    break;

                // Codes 10001, 99002 and 99001 hand control to AppUtils instead of the subclass.
                case 10001:
                    AppUtils.logout(this);
                    break;

                case 99002:
                    AppUtils.startSystemUpdate(this);
                    break;

                case 99001:
                    AppUtils.startAccountLock(this);
                    break;

                default:
                    // 处理其他业务逻辑错误
                    String errorMsg = json.getString("error_message");
                    if (StringUtils.isEmpty(errorMsg)) {
                        showToast("请求失败");
                    } else {
                        showToast(errorMsg);
                    }
                    break;
            }
        } catch (JSONException e) {
            showToast("请求失败");
        }
    }

    /**
     * Hook for subclasses; it receives only the "data" object of a successful response.
     */
    public void onDataReceived(Request request, JSONObject json) {
    }

    @Override
    public void showLoading(Request request) {
        // Every request shares the one dialog, so the first hideLoading hides it even if other
        // requests are still pending.
        this.showProgressDialog();
    }

    @Override
    public void hideLoading(Request request) {
        this.hideProgressDialog();
    }

    @Override
    public void onRequestError(Request request, String message) {
    }

    @Override
    protected void onPause() {

        super.onPause();
        // peekDecorView returns null if the window's decor was never created, and then the
        // keyboard step is skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        ZRBV5App.getInstance().startIdleTimer();
        // 结束统计的一些事件(All For UMeng)
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timerRunning flag is read before stopIdleTimer, so its state reflects the time since
        // the last onPause. The gesture screen opens only when a gesture password is stored.
        if (ZRBV5App.getInstance().timerRunning) {
            if (!StringUtils.isEmpty(AppPreferences.getInstance().getGesturePassword())) {
                Intent changeActivity = new Intent(this, GesturePasswordActivity.class);
                startActivity(changeActivity);
            }
        }
        ZRBV5App.getInstance().stopIdleTimer();
        // 开始统计一些事件（All For UMeng）
        MobclickAgent.onResume(this);
    }

}
