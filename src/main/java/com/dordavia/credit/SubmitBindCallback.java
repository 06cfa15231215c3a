/*
 * Handles the bank-card bind reply. A nonzero error_no is saved to text and shown as a toast. On
 * success with a data object, status and bankcard_id are copied to bindStatus and bankcardId, and
 * a BankCardErrorEvent is posted carrying errNo, which is 0 on this path.
 */
package com.dordavia.credit;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class SubmitBindCallback extends ApiCallback<JSONObject> {
    final BankCardBindViewModel owner;

    SubmitBindCallback(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject responseObject = response.body();
            if (responseObject != null) {
                int errNo = responseObject.optInt("error_no");
                if (errNo != 0) {
                    owner.text = responseObject.optString("error_message");
                    owner.postToast(owner.text);
                } else {
                    JSONObject data = responseObject.optJSONObject("data");
                    if (data != null) {
                        owner.bindStatus = data.optInt("status");
                        // optInt gives 0 when bankcard_id is absent, replacing the initial -1.
                        owner.bankcardId = data.optInt("bankcard_id");
                        RxBus.getInstance().post(owner.new BankCardErrorEvent(errNo));
                    }
                }
            }
        }
    }
}
