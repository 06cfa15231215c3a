/*
 * Opens a tapped collapsed product's goto URL in the shared web view with a fixed title and a
 * "from" value of home. ProductCollapseDelegate attaches it only when the detail's go flag is 1.
 */
package com.dordavia.home.product;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.ProductDetail;
import com.dordavia.ui.webview.CommonWebViewActivity;

class ProductDetailClickListener implements View.OnClickListener {
    final ProductCollapseDelegate.ProductCollapseViewHolder holder;
    final ProductDetail detail;


    ProductDetailClickListener(ProductCollapseDelegate.ProductCollapseViewHolder holder, ProductDetail detail) {
        this.holder = holder;
        this.detail = detail;

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The GrowingIO agent records the click before navigation.
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        intent.setClass(holder.delegate.context, CommonWebViewActivity.class);
        intent.putExtra("linkurl",detail.getGotoUrl());
        // The title is a fixed string, not the product's own name.
        intent.putExtra("title","散标专区");


        intent.putExtra("from","home");
        holder.delegate.context.startActivity(intent);
    }
}
