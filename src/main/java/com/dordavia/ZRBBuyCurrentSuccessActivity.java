/*
 * Shows the purchase result for the amount passed in the intent and sends a user-change broadcast
 * once per creation. On every resume it asks the server whether an unused coupon remains, and the
 * reply shows or hides the use button and the tip. The back key and seeAccount both open the main
 * activity and send a see-account broadcast. The title back control is hidden and close has no
 * body, so neither path leaves this screen.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.CouponStatusRequest;
import com.dordavia.request.HttpMethod;

import org.json.JSONObject;

/**
 * 随心存申购成功界面Activity
 */
public class ZRBBuyCurrentSuccessActivity extends BaseActivity {
    private TextView messageText, tipText;
    private double couponValue;
    int amount = 0;
    private Button useCouponButton;
    private boolean haveUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbbuy_current_success);
        initTitleBar();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and the message then shows ￥0.
        amount = intent.getIntExtra("amount", 0);
        messageText = (TextView) this.findViewById(R.id.textView2);
        tipText = (TextView) this.findViewById(R.id.textView3);

        // The tip stays hidden until the coupon reply arrives; onData makes it visible in both
        // branches, but only the unused-coupon branch gives it text.
        tipText.setVisibility(View.INVISIBLE);
        useCouponButton = (Button) this.findViewById(R.id.useCoupon);
        String contentStr = "<font color='#ff5262'>￥" + amount + "</font>";
        messageText.setText(Html.fromHtml("您已成功购买" + contentStr + "元的示例理财活期。"));

        View leftLyout = this.findViewById(R.id.titleLeft);
        leftLyout.setVisibility(View.INVISIBLE);
        setActivityTitle("购买成功");

        // Receivers registered for this action are notified once each time the screen is created.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.zhenrongbao.userChange"));
    }

    @Override
    public void onResume() {
        // Requested on every resume, so returning from the coupon screen updates the button to
        // reflect any coupon used in the meantime.
        requestCoupon();
        super.onResume();
    }

    public void seeAccount(View view) {
        goToAccount();
    }

    private CouponStatusRequest couponRequest;

    public void requestCoupon() {
        if (couponRequest == null) {
            couponRequest = new CouponStatusRequest();
            couponRequest.setListener(this);
            couponRequest.setMethod(HttpMethod.POST);
        }
        // The session key comes from the stored user object, not from AppPreferences, so a stored
        // user must exist here.
        couponRequest.addParam("session_key", ZRBV5App.getInstance().readUser().getSession_key());
        couponRequest.send();
    }

    /**
     * 进入个人中心
     */
    public void goToAccount() {
        startActivity(new Intent(this, MainActivity.class));
        LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
    }

    public void useCoupon(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ZRBV5CouponActivity.class);
        intent.putExtra("from", "buy_success");
        startActivity(intent);
    }

    @Override
    protected void close() {
    }

    public void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the account view; every key, back included, returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToAccount();
        }
        return false;
    }

    @Override
    public void onData(ApiResponse request, JSONObject jsonResponse) {
        if (request == couponRequest) {
            couponValue = jsonResponse.optDouble("coupon");
            haveUsed = jsonResponse.optBoolean("have_used");
            // The button shows only for a positive coupon value that has not been used; a missing
            // value is NaN, which fails the comparison, so the button is hidden.
            if (couponValue > 0 && (haveUsed == false)) {
                useCouponButton.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("\n您的账户内尚有未使用的加息券。立即使用，提高收益吧。");
            } else {
                useCouponButton.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
            }
        }
    }
}
