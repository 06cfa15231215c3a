/*
 * Handles the status reply started by EnterCashSubscriptionHelper.requestSubscriptionStatus and
 * picks the next step. It stores the card and trade-password flags on the helper. It then opens
 * the cash subscription screen, asks for a bank card, or asks for a trade password. Error replies
 * and network failures become toasts, and the loading dialog is hidden on each path.
 */
package com.dordavia.cashsubscription;

import com.dordavia.custom.DialogUtils;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class BookingResponseCallback implements Callback<JSONObject> {

    final EnterCashSubscriptionHelper helper;

    BookingResponseCallback(EnterCashSubscriptionHelper enterHelper) {
        helper = enterHelper;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        helper.hideLoading();
        JSONObject jsonObj = response.body();
        // A null body ends the handling here with no message.
        if (jsonObj != null) {
            if (jsonObj.optInt("error_no") != 0) {
                helper.showToast(jsonObj.optString("error_message"));
            } else {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                if (dataObj != null) {
                    helper.isBindCard = dataObj.optInt("is_bind_card");
                    helper.hasTradePassword = dataObj.optInt("is_trade_password");

                    if (helper.isBindCard == 1 && helper.hasTradePassword == 1) { // 同时满足已绑定银行卡和已设置交易密码
                        helper.openCashSubscriptionActivity();
                    } else if (helper.isBindCard == 0) { // 是否绑定名下银行卡
                        DialogUtils.showConfirmDialog(
                                helper.activity,
                                "预约提现涉及到提现操作，请先添加银行卡，完成后您可以继续预约。",
                                "去添加", new BindBankClickListener(BookingResponseCallback.this));
                    } else if (helper.hasTradePassword == 0) {
                        // 设置密码
                        helper.showSetTradePasswordDialog();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        helper.showToast("网络链接不成功，请检查并重试");
        helper.hideLoading();
    }
}
