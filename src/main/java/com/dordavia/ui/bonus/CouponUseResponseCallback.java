/*
 * Handles the answer to useCoupon's first request, which previews the coupon's effect. On success
 * it builds a text with the values before and after the coupon and shows it in a cancelable dialog
 * whose confirm button applies the coupon. A non-zero error_no shows error_message as a toast
 * instead. An unsuccessful response, a null body or a missing data object shows nothing.
 */
package com.dordavia.ui.bonus;

import android.text.Html;

import com.dordavia.custom.DialogUtils;
import com.dordavia.entity.Coupon;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.TextFormatter;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class CouponUseResponseCallback  extends ApiCallback<JSONObject> {

    final BonusActivity activity;

    final Coupon coupon;

    CouponUseResponseCallback(BonusActivity bonusActivity, Coupon coupon) {
        activity = bonusActivity;
        this.coupon = coupon;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject json = response.body();
            if (json != null) {
                // optInt gives 0 for a missing error_no, which this code reads as success.
                int errCode = json.optInt("error_no");
                if (errCode != 0) {
                    activity.showToast(json.optString("error_message"));
                } else {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        // Left empty for coupon types other than 102 and 103.
                        String message = "";

                        if (coupon.getType() == 102) {
                            // Both rates are fractions scaled by 100. For example, before 0.04 and
                            // after 0.05 reach formatFloor2 as 4.0 and 5.0, and each is followed
                            // by %.
                            message = Html.fromHtml("使用前活期年化收益率：" +
                                    "<font color='#ff5262'>" + TextFormatter.formatFloor2(data.optDouble("before") * 100) + "</font>" +
                                    "%<br/> 使用后活期年化收益率：" +
                                    "<font color='#ff5262'>" + TextFormatter.formatFloor2(data.optDouble("after") * 100) + "</font>" +
                                    "%").toString();
                        }

                        if (coupon.getType() == 103) {
                            // Share amounts are not scaled; formatGroupedFloor receives the raw
                            // before and after values.
                            message = Html.fromHtml("使用前活期可购份额：" +
                                    "<font color='#ff5262'>" + TextFormatter.formatGroupedFloor(data.optDouble("before")) +
                                    "</font><br/> 使用后活期可购份额：" +
                                    "<font color='#ff5262'>" + TextFormatter.formatGroupedFloor(data.optDouble("after")) + "</font>").toString();
                        }

                        // No dialog is shown if the activity is finishing when the reply arrives.
                        if (!activity.isFinishing()) {
                            DialogUtils.showCancelableDialog(activity, message, "确定使用", new CouponUseConfirmListener(this));
                        }

                    }
                }
            }


        }
    }
}
