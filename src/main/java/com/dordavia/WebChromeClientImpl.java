package com.dordavia;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Ends the pull refresh once the page has fully loaded.
 */
class WebChromeClientImpl extends WebChromeClient {
    final WebViewBaseActivity activity;

    WebChromeClientImpl(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress 100 means fully loaded; onPageFinished also ends the refresh, so either may
        // come first.
        if (newProgress == 100) {
            activity.ptrLayout.refreshComplete();
        }
    }
}
