/*
 * Handles the reply to CreditItemController.unbind: after the base callback runs, it either toasts
 * the server's error_message or announces success on the RxBus.
 */
package com.dordavia.credit;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class UnbindCallback extends ApiCallback<JSONObject> {
    final CreditItemController owner;

    UnbindCallback(CreditItemController owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject object = response.body();
            if (object != null) {
                int errorNo = object.optInt("error_no");
                if (errorNo != 0) {
                    owner.errorMessage = object.optString("error_message");
                    owner.postToast(owner.errorMessage);
                } else {
                    // Success posts both UnbindSuccessEvent and RemindSuccessEvent, so a
                    // subscriber to either one is notified when the card is removed.
                    RxBus.getInstance().post(owner.new UnbindSuccessEvent());
                    RxBus.getInstance().post(owner.new RemindSuccessEvent());
                }
            }
        }
    }
}
