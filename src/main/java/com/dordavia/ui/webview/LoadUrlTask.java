/*
 * Deferred page load posted by loadUrl: when it runs, it passes the URL through appendUrlParams
 * and loads the result, unless the activity has no WebView.
 */
package com.dordavia.ui.webview;

class LoadUrlTask implements Runnable{
    final BaseWebViewActivity activity;
    final String url;

    LoadUrlTask(BaseWebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            activity.webView.loadUrl(activity.appendUrlParams(url));
        }
    }
}
