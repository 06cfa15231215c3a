package com.dordavia.service;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Reads the pay plugin's answer (message 1, obj the result JSON; "0000" means paid).
 */
class RechargeResultHandler extends Handler {
    final BankService.RechargeListener listener;

    RechargeResultHandler(BankService.RechargeListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other messages are dropped without telling the listener.
        if (msg.what != 1) {
            return;
        }
        try {
            // A non-String obj or invalid JSON lands in the catch. A missing ret_code reads as ""
            // and counts as not paid.
            JSONObject json = new JSONObject((String) msg.obj);
            listener.onRechargeResult("0000".equals(json.optString("ret_code")), json.optString("ret_msg"));
        } catch (Exception e) {
            listener.onRechargeResult(false, "充值失败");
        }
    }
}
