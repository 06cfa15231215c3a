// Stands in for the LianLian pay plugin (com.yintong.pay.utils.MobileSecurePayer), a billing
// service that can't be had. It takes no money: every pay() answers UNPAID unless a test has set
// another answer with setAnswer(). The answer reaches the caller as its Handler would get it from
// the plugin: a message whose what is the caller's code and whose obj is the result JSON text,
// {"ret_code": ..., "ret_msg": ...}.
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
    public static final String UNPAID = "{\"ret_code\":\"UNPAID\",\"ret_msg\":\"not paid\"}";

    private static String answer = UNPAID;

    // For tests only: the answer that later pay() calls deliver; null restores UNPAID.
    public static synchronized void setAnswer(String resultJson) {
        answer = resultJson == null ? UNPAID : resultJson;
    }

    public boolean pay(String orderJson, Handler handler, int what, Activity activity, boolean isTest) {
        String result;
        synchronized (MobileSecurePayer.class) {
            result = answer;
        }
        // This stub answers at once, unlike the plugin, which answers only after its payment
        // screen closes.
        handler.sendMessage(handler.obtainMessage(what, result));
        return true;
    }
}
