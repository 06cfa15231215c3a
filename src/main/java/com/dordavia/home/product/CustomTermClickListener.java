/*
 * Handles taps on the custom-term product row. It logs a Umeng event, then opens either the
 * custom-term screen or the product's link in the web view, depending on the detail's go flag.
 */
package com.dordavia.home.product;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.ProductDetail;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.product.CustomTermActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;

class CustomTermClickListener implements View.OnClickListener {
    final ProductCustomTermDelegate.ProductCustomTermViewHolder holder;
    final ProductDetail detail;


    CustomTermClickListener(ProductCustomTermDelegate.ProductCustomTermViewHolder holder, ProductDetail detail) {
        this.holder = holder;
        this.detail = detail;

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Logged on every tap, before either branch, even when no screen ends up opening.
        com.umeng.analytics.MobclickAgent.onEvent(holder.delegate.context, "Customized_DQ");
        //go==0去定制中心  否则打开跳转链接
        if (detail.getGo() == 0) {
            Intent intent = new Intent();
            intent.setClass(holder.delegate.context, CustomTermActivity.class);
            holder.delegate.context.startActivity(intent);
        } else {
            // A non-zero go flag with an empty goto URL opens nothing.
            if (!StringUtils.isEmpty(detail.getGotoUrl())) {
                Intent intent = new Intent();
                intent.setClass(holder.delegate.context, CommonWebViewActivity.class);
                intent.putExtra("linkurl", detail.getGotoUrl());
                intent.putExtra("title", detail.getProductName());

                // The pid and sub-pid extras travel with the link, and the "from" extra below
                // marks this entry point.
                intent.putExtra("pid", detail.getPid());
                intent.putExtra("subpid", detail.getSubPid());

                intent.putExtra("from", "kuaitou");
                holder.delegate.context.startActivity(intent);
            }
        }
    }
}
