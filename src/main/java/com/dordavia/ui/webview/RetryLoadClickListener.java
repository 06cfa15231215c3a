/*
 * Click listener for the error view that resets the error layout and reloads the URL captured when
 * the listener was built, through the activity of the web client.
 */
package com.dordavia.ui.webview;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Retry loading when error is displayed
 */
class RetryLoadClickListener implements View.OnClickListener {
    final BaseWebViewActivity.PageWebViewClient holder;
    final String url;

    RetryLoadClickListener(BaseWebViewActivity.PageWebViewClient holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        holder.activity.errorLayout.setErrorType(2);
        // currentUrl is reassigned before loading so the activity's tracked URL matches the page
        // being retried.
        holder.activity.currentUrl = url;
        holder.activity.loadUrl(holder.activity.currentUrl);
    }
}
