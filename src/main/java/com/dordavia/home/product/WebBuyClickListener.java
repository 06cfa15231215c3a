/*
 * Handles the buy button of a product whose go is nonzero and whose status is 0. It logs an Umeng
 * event, then sends a logged-out user to login or opens CommonWebViewActivity on the detail's buy
 * URL, titled with the product name.
 */
package com.dordavia.home.product;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.entity.ProductDetail;
import com.dordavia.ui.webview.CommonWebViewActivity;

class WebBuyClickListener implements View.OnClickListener {
    final SingleProductDelegate.SingleProductViewHolder holder;
    final ProductDetail detail;
    final SingleProductDelegate delegate;

    WebBuyClickListener(SingleProductDelegate.SingleProductViewHolder holder, SingleProductDelegate delegate, ProductDetail detail) {
        this.holder = holder;
        this.detail = detail;
        this.delegate = delegate;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_KTBuy");
        // Login is checked on each click, after the event is logged, so the event counts taps
        // whether or not the page opens.
        if (!ZRBV5App.getInstance().isLoggedIn()) {
            AppUtils.startLoginWithSource(delegate.context, "home_buycurrent", 910921);
        } else {
            Intent intent = new Intent();
            intent.setClass(delegate.context, CommonWebViewActivity.class);
            // This opens getBuyUrl, while a tap on the row itself opens the goto URL; no pid or
            // subpid is passed here.
            intent.putExtra("linkurl", detail.getBuyUrl());
            intent.putExtra("title", detail.getProductName());
            intent.putExtra("from", "home");
            delegate.context.startActivity(intent);
        }
    }
}
