// Stands in for the WeChat share controller of Umeng social (com.umeng.socialize.weixin.a.a_2, a
// scrambled name kept because the SDK's own classes beside it, c_2 and e_2, name it so). It holds
// what those classes read: the context (D), the size-notice flag (O), the moments flag (k), the
// authorization listener (T), and the step turning a server answer into a bundle (access$2800).
package com.umeng.socialize.weixin.a;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.controller.listener.SocializeListeners;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class a_2 {
    public Context D;
    public boolean O;
    public boolean k;
    public SocializeListeners.UMAuthListener T;

    // Copies the fields of a JSON answer into a bundle; no answer gives an empty bundle.
    static Bundle access$2800(a_2 controller, String answer) {
        Bundle bundle = new Bundle();
        if (answer == null) {
            return bundle;
        }
        try {
            JSONObject json = new JSONObject(answer);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bundle.putString(key, json.optString(key));
            }
        } catch (JSONException e) {
            // A malformed answer counts as none.
        }
        return bundle;
    }
}
