// Stands in for the LianLian pay helper (com.yintong.pay.utils.BaseHelper): turns an order into the
// JSON text the pay plugin takes.
package com.yintong.pay.utils;

import com.google.gson.Gson;

public class BaseHelper {
    public static String toJSONString(Object object) {
        return new Gson().toJson(object);
    }
}
