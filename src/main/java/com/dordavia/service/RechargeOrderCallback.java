package com.dordavia.service;

import android.app.Activity;

import com.dordavia.callback.ApiResponse;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;

import org.json.JSONObject;

/**
 * Hands the created pay order to the pay plugin; its answer goes to the recharge listener.
 */
class RechargeOrderCallback extends JsonResponseCallback {
    final Activity activity;
    final BankService.RechargeListener listener;

    RechargeOrderCallback(Activity activity, BankService.RechargeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onData(ApiResponse apiResponse, JSONObject data) {
        PayOrder order = new PayOrder();
        order.setBusi_partner(data.optString("busi_partner"));
        order.setNo_order(data.optString("no_order"));
        order.setDt_order(data.optString("dt_order"));
        order.setName_goods(data.optString("name_goods"));
        order.setNotify_url(data.optString("notify_url"));
        order.setSign_type(data.optString("sign_type"));
        order.setValid_order(data.optString("valid_order"));
        order.setUser_id(data.optString("user_id"));
        order.setId_no(data.optString("id_no"));
        order.setAcct_name(data.optString("acct_name"));
        order.setMoney_order(data.optString("money_order"));
        order.setCard_no(data.optString("card_no"));
        order.setNo_agree(data.optString("no_agree"));
        order.setOid_partner(data.optString("oid_partner"));
        order.setRisk_item(data.optString("risk_item"));
        order.setSign(data.optString("sign"));
        new MobileSecurePayer().pay(BaseHelper.toJSONString(order), new RechargeResultHandler(listener), 1, activity, false);
    }
}
