/*
 * On every tap of the single-text row, logs a Umeng event that depends on the login state. It then
 * opens the product's goto URL in the web view, titled with the product name, but only when the go
 * flag is 1 and the URL is non-empty.
 */
package com.dordavia.home.product;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ZRBV5App;
import com.dordavia.entity.ProductDetail;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.webview.CommonWebViewActivity;

class SingleTextClickListener implements View.OnClickListener {
    final ProductSingleTextDelegate.ProductSingleTextViewHolder holder;
    final ProductDetail detail;


    SingleTextClickListener(ProductSingleTextDelegate.ProductSingleTextViewHolder holder, ProductDetail detail) {
        this.holder = holder;
        this.detail = detail;

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (ZRBV5App.getInstance().isLoggedIn()) {
            com.umeng.analytics.MobclickAgent.onEvent(holder.delegate.context, "Security_loginhome");
        } else {
            com.umeng.analytics.MobclickAgent.onEvent(holder.delegate.context, "Security_nologinhome");
        }
        // Logging comes before this check, so taps on rows without a link are still counted.
        if (detail.getGo() != 1) {
            return;
        }
        if (!StringUtils.isEmpty(detail.getGotoUrl())) {
            Intent intent = new Intent();
            intent.setClass(holder.delegate.context, CommonWebViewActivity.class);
            intent.putExtra("linkurl", detail.getGotoUrl());
            // Unlike the custom-term tap, no pid, sub-pid or "from" extras are sent.
            intent.putExtra("title", detail.getProductName());
            holder.delegate.context.startActivity(intent);
        }
    }
}
