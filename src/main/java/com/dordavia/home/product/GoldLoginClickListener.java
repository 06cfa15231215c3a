/*
 * Starts the login screen when the gold row's title is tapped and logs a Umeng event for the tap,
 * reaching the Context through the holder's enclosing delegate.
 */
package com.dordavia.home.product;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.AppUtils;

class GoldLoginClickListener implements View.OnClickListener {
    final ProductGoldDelegate.ProductGoldViewHolder holder;


    GoldLoginClickListener(ProductGoldDelegate.ProductGoldViewHolder holder) {
        this.holder = holder;

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The GrowingIO agent sees the click first.
        VdsAgent.onClick(this, view);
        AppUtils.startLogin(holder.delegate.context);
        com.umeng.analytics.MobclickAgent.onEvent(holder.delegate.context, "HomeNoLogin_Activityaward");
    }
}
