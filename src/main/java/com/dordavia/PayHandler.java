package com.dordavia;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Result of the pay plugin for the card check payment (message 1, obj the result JSON): a paid
 * order ("0000") is reported to the server, any other result offers to bind again.
 */
class PayHandler extends Handler {
    final ZRBBindBankThreeActivity activity;

    PayHandler(ZRBBindBankThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        // obj must be a String; a non-String would fail this cast.
        String result = (String) msg.obj;
        JSONObject json;
        try {
            // Text that is not JSON counts as a failure with a fixed message.
            json = new JSONObject(result);
        } catch (Exception e) {
            activity.showRebindDialog("绑定失败");
            return;
        }
        // optString gives "" for a missing key, so a missing code is a failure that shows ret_msg.
        if ("0000".equals(json.optString("ret_code"))) {
            activity.submitPayResult(result);
        } else {
            activity.showRebindDialog(json.optString("ret_msg"));
        }
    }
}
