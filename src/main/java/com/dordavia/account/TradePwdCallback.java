/*
 * Handles the trade-password status response that UserAccountModel.checkAppVersion requests. For a
 * successful body whose error_no is 0, it copies the two flag values from the data object onto the
 * owning model and posts a TradePwdChangedEvent on RxBus. For a nonzero error_no, it stores only
 * the server message in owner.text and posts nothing.
 */
package com.dordavia.account;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class TradePwdCallback extends ApiCallback<JSONObject> {

    final UserAccountModel owner;

    TradePwdCallback(UserAccountModel model) {
        owner = model;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (!response.isSuccess()) {
            return;
        }

        JSONObject jObj = response.body();
        if (jObj == null) {
            return;
        }

        if (jObj.optInt("error_no") != 0) {
            owner.text = jObj.optString("error_message");
            return;
        }

        JSONObject dataObj = jObj.optJSONObject("data");
        owner.tradePwdModifyNotify = dataObj.optInt("trade_pwd_modify_notify");
        owner.tradePwdStatus = dataObj.optInt("trade_pwd_status");
        RxBus.getInstance().post(owner.new TradePwdChangedEvent());
    }
}
