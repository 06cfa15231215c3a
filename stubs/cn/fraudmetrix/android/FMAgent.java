// Stands in for the device-fingerprint agent (cn.fraudmetrix.android.FMAgent), which is not served.
// a(Context, boolean) starts it; a() gives the device token that requests carry as "token_id".
// With no fingerprint service the token is a random id made once per process.
package cn.fraudmetrix.android;

import android.content.Context;

import java.util.UUID;

public class FMAgent {
    private static String token;

    public static synchronized void a(Context context, boolean production) {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
    }

    public static synchronized String a() {
        // A token is also given when a() comes before the start call.
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
