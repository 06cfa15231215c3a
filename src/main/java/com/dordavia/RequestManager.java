package com.dordavia;

import com.dordavia.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the request callbacks (screens) that are alive; requests report only to these.
 */
public class RequestManager {
    private static RequestManager instance;
    /**
     * Callbacks not in this list get no request reports.
     */
    private final List<RequestCallback> callbacks = new ArrayList<RequestCallback>();

    /**
     * Created lazily; every method locks the instance, so calls from different threads do not
     * interleave.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public synchronized void register(RequestCallback callback) {
        // Duplicates are skipped, so one unregister removes a callback fully.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void unregister(RequestCallback callback) {
        callbacks.remove(callback);
    }

    public synchronized boolean isRegistered(RequestCallback callback) {
        return callbacks.contains(callback);
    }
}
