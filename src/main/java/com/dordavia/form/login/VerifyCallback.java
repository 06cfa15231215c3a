/*
 * Handles the code verification reply. On HTTP success it posts LoginResultEvent with error_no,
 * first storing error_message in text when the code is nonzero. An HTTP failure posts nothing
 * here.
 */
package com.dordavia.form.login;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class VerifyCallback extends ApiCallback<JSONObject> {
    final VerifyCodeViewModel owner;


    VerifyCallback(VerifyCodeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject root = response.body();
            // optInt gives 0 when error_no is absent, so such a reply is reported as code 0.
            int errorNo = root.optInt("error_no");
            if (errorNo != 0) {
                owner.text = root.optString("error_message");
            }
            RxBus.getInstance().post(owner.new LoginResultEvent(errorNo));
        }
    }
}
