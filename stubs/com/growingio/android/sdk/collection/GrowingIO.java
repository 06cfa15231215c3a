// Stands in for the GrowingIO analytics entry point (com.growingio.android.sdk.collection.GrowingIO).
// Nothing is collected or sent: every call is a no-op.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO startWithConfiguration(Application application, Configuration config) {
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static void trackBanner(View banner, List<String> descriptions) {
    }

    public GrowingIO setPageName(Activity activity, String name) {
        return this;
    }

    public GrowingIO setCS1(String key, String value) {
        return this;
    }

    public GrowingIO setCS3(String key, String value) {
        return this;
    }
}
