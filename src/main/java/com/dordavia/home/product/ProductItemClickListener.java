/*
 * Handles a tap on a whole single-product row. SingleProductDelegate attaches one instance to each
 * row view and stores the row's ProductResult as its tag on every bind, and this listener reads
 * that tag back. The first detail's go value chooses between two paths: the in-app product screen,
 * with Umeng events keyed on pid, or a web page for the detail's goto URL.
 */
package com.dordavia.home.product;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.ProductDetail;
import com.dordavia.entity.ProductResult;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.product.ProductActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;

class ProductItemClickListener implements View.OnClickListener {

    final SingleProductDelegate owner;

    ProductItemClickListener(SingleProductDelegate owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The tag is read at click time, so a recycled row opens whichever product it was most
        // recently bound to.
        ProductResult product = (ProductResult) v.getTag();
        if (product == null) {
            return;
        }
        // A product with no detail has nothing to open, so the click is ignored.
        if (product.getDetail().isEmpty()) {
            return;
        }
        ProductDetail detail = product.getDetail().get(0);
        if (detail == null) {
            return;
        }
        // A go of 0 takes the in-app path and any other value takes the web path, the same split
        // SingleProductDelegate uses for its buy button.
        if (detail.getGo() == 0) {
            if (detail.getPid() == 1 || detail.getPid() == 201) {
                com.umeng.analytics.MobclickAgent.onEvent(owner.context, "Home_HQBlock");
            } else {
                com.umeng.analytics.MobclickAgent.onEvent(owner.context, "Home_DQBlock");
            }
            // As in BuyClickListener, ids 2, 23, 26 and 20 add a term-specific event after the
            // general one.
            switch (detail.getPid()) {
                case 2:
                    com.umeng.analytics.MobclickAgent.onEvent(owner.context, "Home_DQBlock30");
                    break;
                case 23:
                    com.umeng.analytics.MobclickAgent.onEvent(owner.context, "Home_DQBlock90");
                    break;
                case 26:
                    com.umeng.analytics.MobclickAgent.onEvent(owner.context, "Home_DQBlock180");
                    break;
                case 20:
                    com.umeng.analytics.MobclickAgent.onEvent(owner.context, "Home_DQBlock360");
                    break;
                default:
                    break;

            }
            Intent intent = new Intent();
            intent.setClass(owner.context, ProductActivity.class);
            intent.putExtra("pid", detail.getPid());
            intent.putExtra("subpid", detail.getSubPid());
            owner.context.startActivity(intent);
        } else {
            // The web event is logged even when the goto URL is empty, in which case nothing
            // opens.
            com.umeng.analytics.MobclickAgent.onEvent(owner.context, "Home_KTBlock");
            if (!StringUtils.isEmpty(detail.getGotoUrl())) {
                Intent intent = new Intent();
                intent.setClass(owner.context, CommonWebViewActivity.class);
                intent.putExtra("linkurl", detail.getGotoUrl());
                intent.putExtra("title", detail.getProductName());
                intent.putExtra("pid", detail.getPid());
                intent.putExtra("subpid", detail.getSubPid());
                intent.putExtra("from", "kuaitou");
                owner.context.startActivity(intent);
            }
        }
    }
}
