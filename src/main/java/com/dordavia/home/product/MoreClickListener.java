/*
 * Opens KuaiProductActivity from the see-more row of a multi-product card, using the context of
 * the owning MultiProductDelegate. The holder attaches this listener only when the product has a
 * more section.
 */
package com.dordavia.home.product;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.product.KuaiProductActivity;

class MoreClickListener implements View.OnClickListener {
    final MultiProductDelegate.MultiProductViewHolder holder;
    final MultiProductDelegate delegate;

    MoreClickListener(MultiProductDelegate.MultiProductViewHolder holder, MultiProductDelegate delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        intent.setClass(delegate.context, KuaiProductActivity.class);
        delegate.context.startActivity(intent);
    }
}
