/*
 * Handles the server answer to applying a coupon by showing a two-button dialog with purchase and
 * dismiss actions. The result is used only when the HTTP call succeeded, the body is non-null,
 * error_no is 0 and a data object is present. A non-zero error_no instead shows error_message as a
 * toast. An unsuccessful response, a null body or a missing data object shows nothing.
 */
package com.dordavia.ui.bonus;

import android.text.Html;

import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.entity.Coupon;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.TextFormatter;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class CouponBuyResponseCallback extends ApiCallback<JSONObject> {

    final BonusActivity activity;

    final Coupon coupon;

    CouponBuyResponseCallback(BonusActivity bonusActivity, Coupon coupon) {
        activity = bonusActivity;
        this.coupon = coupon;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject json = response.body();
            if (json != null) {
                // optInt yields 0 when error_no is missing, so a body without it takes the success
                // path.
                int errCode = json.optInt("error_no");
                if (errCode != 0) {
                    activity.showToast(json.optString("error_message"));
                } else {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        // Stays empty for any coupon type other than 102 or 103, so the dialog
                        // then carries no message.
                        String message = "";

                        if (coupon.getType() == 102) {
                            // The after value is scaled by 100 before formatFloor2, so 0.0525 is
                            // passed in as 5.25 and shown followed by %.
                            message = Html.fromHtml("您的活期年化收益率提升为：" +
                                    "<font color='#ff5262'>" + TextFormatter.formatFloor2(data.optDouble("after") * 100) + "</font>" +
                                    "%").toString();
                        }

                        if (coupon.getType() == 103) {
                            message = Html.fromHtml("您的活期可购份额提升为：" +
                                    "<font color='#ff5262'>" + TextFormatter.formatGroupedFloor(data.optDouble("after")) + "</font>").toString();
                        }

                        // A reply that arrives while the activity is finishing shows no dialog and
                        // sends no user-change broadcast.
                        if (!activity.isFinishing()) {
                            DialogUtils.showTwoButtonDialog(activity, message, "去购买活期", new CouponBuyGoListener(this), "知道了", new CouponBuyDismissListener(this));
                            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
                        }

                    }
                }
            }


        }
    }
}
