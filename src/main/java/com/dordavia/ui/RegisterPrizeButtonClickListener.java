/*
 * Click handler for the prize screen's action button, created by RegisterPrizeCallback once the
 * prize data arrives. It opens the configured url in CommonWebViewActivity or goes to the main
 * activity, then closes the prize screen.
 */
package com.dordavia.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.AppUtils;
import com.dordavia.ui.webview.CommonWebViewActivity;

class RegisterPrizeButtonClickListener implements View.OnClickListener {
        final RegisterPrizeCallback callback;
        final String url;
        RegisterPrizeButtonClickListener(RegisterPrizeCallback callback, String url) {
            this.callback = callback;
            this.url = url;
        }
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // A null or empty url takes the main-activity branch, as happens when the prize has no
            // button config.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setClass(callback.activity, CommonWebViewActivity.class);
                intent.putExtra("linkurl", url);
                callback.activity.startActivity(intent);
            } else {
                AppUtils.startMainActivity(callback.activity);
            }
            // Finish runs after either branch, so the prize screen never stays under the next
            // screen.
            callback.activity.finish();
        }
    }
