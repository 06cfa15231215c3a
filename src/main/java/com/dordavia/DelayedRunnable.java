package com.dordavia;

/**
 * Deferred page load of a WebViewBaseActivity: shows the page or the empty view by network state,
 * then loads the url.
 */
class DelayedRunnable implements Runnable {
    final WebViewBaseActivity activity;

    DelayedRunnable(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Network view is refreshed before loading, so the right view shows before the page
        // arrives.
        activity.refreshNetworkView();
        activity.loadUrl();
    }
}
