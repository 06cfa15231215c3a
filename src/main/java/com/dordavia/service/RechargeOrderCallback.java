package com.dordavia.service;

import android.app.Activity;

import com.dordavia.ZRBHFRechargeActivity;
import com.dordavia.callback.ApiResponse;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;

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
        // The Handler is created here, so it binds to the looper of the thread onData runs on. The
        // listener hears the result only through that Handler.
        new MobileSecurePayer().pay(BaseHelper.toJSONString(ZRBHFRechargeActivity.buildPayOrder(data)), new RechargeResultHandler(listener), 1, activity, false);
    }
}
