package com.dordavia;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page view, ends the pull refresh when a page is loaded and shows the
 * empty view when loading fails.
 */
class WebViewClientImpl extends WebViewClient {
    final WebViewBaseActivity activity;

    WebViewClientImpl(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link in this view and returning true keeps navigation inside the page view.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.ptrLayout.refreshComplete();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Hides the page so the empty view shows in its place; nothing here shows the page again.
        view.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
