/*
 * Handles the verifyTradePassword reply: it stores data.verify_token and, when that is non-empty,
 * goes on to submitPayment with the loading indicator still up; every other outcome hides it.
 */
package com.dordavia.withdraw;

import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class SmsCodeResponse extends ApiCallback<JSONObject> {

    final PaymentViewModel viewModel;

    SmsCodeResponse(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        // Neither super.onResponse nor isSuccess is used here, so a null body from a failed
        // response takes this hide-and-return path.
        JSONObject json = response.body();
        if(null==json){
            viewModel.postHideLoading();
            return;
        }
        final int error = json.optInt("error_no");
        if (error != 0) {
            viewModel.postHideLoading();
            viewModel.text = json
                    .optString("error_message");
            RxBus.getInstance().post(viewModel.new ErrorEvent(error));
            return ;
        }
        JSONObject data = json.optJSONObject("data");
        // Without a data object verifyToken keeps its previous value, which the check below then
        // uses.
        if(null!=data){
            this.viewModel.verifyToken = data.optString("verify_token");
        }
        if (!StringUtils.isEmpty(this.viewModel.verifyToken)) {
            //验证通过后提交付款
            this.viewModel.submitPayment();
        }else {
            this.viewModel.postHideLoading();
        }
    }

}
