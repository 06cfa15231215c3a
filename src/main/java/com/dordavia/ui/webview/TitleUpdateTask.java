/*
 * Runnable holding the web client and WebView so the title lookup runs when the task is executed.
 */
package com.dordavia.ui.webview;

import android.webkit.WebView;

/**
 * Sets the activity title from the WebView's page title.
 */
class TitleUpdateTask implements Runnable {
    final BaseWebViewActivity.PageWebViewClient holder;
    final WebView webView;

    TitleUpdateTask(BaseWebViewActivity.PageWebViewClient holder, WebView webView) {
        this.holder = holder;
        this.webView = webView;
    }

    public void run() {
        // A page title of exactly "undefined" becomes an empty title. Any other value, including
        // null, is passed on unchanged.
        holder.activity.setActivityTitle("undefined".equals(
                webView.getTitle()) ? "" : webView.getTitle());
    }
}
