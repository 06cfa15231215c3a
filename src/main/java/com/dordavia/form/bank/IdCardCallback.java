package com.dordavia.form.bank;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Copies the ID card and name from the reply's data object into the view model, or shows the
 * reply's error.
 */
class IdCardCallback extends ApiCallback<JSONObject> {
    final BankCardBindViewModel owner;


    IdCardCallback(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject root = response.body();
        // With no body, nothing changes and both fields keep what they held.
        if (root != null) {
            if (root.optInt("error_no") != 0) {
                owner.postToast(owner.text = root.optString("error_message"));
            } else {
                root = root.optJSONObject("data");
                if (root != null) {
                    owner.idCard = root.optString("id_card");
                    owner.idCardName = root.optString("id_card_name");
                }
            }
        }
    }
}
