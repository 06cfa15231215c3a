// Stands in for the Getui push client (com.igexin.sdk.PushManager), which is not served.
// No push server is reachable: initialize() gives this install a client id, and no message ever
// arrives (the app's receivers are only reached by broadcasts sent to them directly).
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            // Set at once here; the real client waits to register with the push server.
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    // Null until initialize() has run, as with a client that has not registered.
    public synchronized String getClientid(Context context) {
        return clientId;
    }
}
