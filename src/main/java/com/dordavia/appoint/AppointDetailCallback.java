/*
 * Fills the appointment detail page from the order detail reply. The raw amount and day go into
 * the view model's int fields, and display strings built from them go into its observable fields
 * for binding. A server error is shown as a toast instead.
 */
package com.dordavia.appoint;

import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.TextFormatter;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class AppointDetailCallback extends ApiCallback<JSONObject> {

    final AppointViewModel page;

    AppointDetailCallback(AppointViewModel page) {
        this.page = page;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess() && response.body() != null) {
            JSONObject json = response.body();
            if (json.optInt("error_no") == 0) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    // amount and day are stored before the texts below are built, because those
                    // texts read them back from page; e.g. amount 500 puts 500 between the fixed
                    // prefix and suffix.
                    page.amount = data.optInt("amount");
                    page.day = data.optInt("day");
                    page.productName.set(data.optString("product_name"));
                    page.amountText.set("每月" + page.amount + "元");
                    // next_buy_date is read as an int and turned into display text by
                    // TextFormatter.formatDate; a missing key gives 0.
                    page.nextBuyDateText.set(TextFormatter.formatDate(data.optInt("next_buy_date")));
                    page.dayText.set("每月" + page.day + "日");
                    page.protocolUrl.set(data.optString("protocol_url"));
                }
            } else {
                page.postToast(json.optString("error_message"));
            }
        }
    }
}
