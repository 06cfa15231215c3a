/*
 * Acts on a tap on the gold product row according to the attached activity's goto type. Type 0
 * sends a logged-out user to login and tells a logged-in user the reward was already claimed. Type
 * 1 opens the activity link in the web view, and any other type, or a missing activity, does
 * nothing.
 */
package com.dordavia.home.product;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.entity.ProductDetail;
import com.dordavia.ui.webview.CommonWebViewActivity;

class GoldActivityClickListener implements View.OnClickListener {
    final ProductGoldDelegate.ProductGoldViewHolder holder;
    final ProductDetail detail;


    GoldActivityClickListener(ProductGoldDelegate.ProductGoldViewHolder holder, ProductDetail detail) {
        this.holder = holder;
        this.detail = detail;

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (detail.getActivity() == null) {
            return;
        }

        if (detail.getActivity().getGotoType() == 0) {//跳转类型 0:跳黄金登录  1:跳活动链接
            com.umeng.analytics.MobclickAgent.onEvent(holder.delegate.context, "HomeNoLogin_Newaward");
            if (!ZRBV5App.getInstance().isLoggedIn()) {
                // Login is started with the "home_product" source and a fixed numeric code.
                AppUtils.startLoginWithSource(holder.delegate.context,"home_product",910921);
            } else {
                // The cast requires the delegate's context to be an Activity; any other Context
                // throws ClassCastException here.
                DialogUtils.showAlert((Activity)holder.delegate.context,"您已经领取过体验金啦");
            }
        } else if (detail.getActivity().getGotoType() == 1) {
            Intent intent = new Intent();
            intent.setClass(holder.delegate.context, CommonWebViewActivity.class);
            intent.putExtra("linkurl",detail.getActivity().getGotoUrl());
            intent.putExtra("from","home");
            holder.delegate.context.startActivity(intent);
            // The "Letou" event is logged only after opening a link whose activity has an empty
            // title.
            if (TextUtils.isEmpty(detail.getActivity().getTitle())) {
                com.umeng.analytics.MobclickAgent.onEvent(holder.delegate.context, "Letou");
            }
        }
    }
}
