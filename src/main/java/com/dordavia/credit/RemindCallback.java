/*
 * Handles the reply to CreditItemController.remind: a nonzero error_no is stored in errorMessage
 * and shown as a toast, while zero posts an owner event on the RxBus.
 */
package com.dordavia.credit;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class RemindCallback extends ApiCallback<JSONObject> {
    final CreditItemController owner;

    RemindCallback(CreditItemController owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // An unsuccessful HTTP response or an empty body ends here with no toast and no event, so
        // the caller gets no feedback for it.
        if (response.isSuccess()) {
            JSONObject object = response.body();
            if (object != null) {
                int errorNo = object.optInt("error_no");
                if (errorNo != 0) {
                    owner.errorMessage = object.optString("error_message");
                    owner.postToast(owner.errorMessage);
                } else {
                    RxBus.getInstance().post(owner.new UnbindSuccessEvent());
                }
            }
        }
    }
}
