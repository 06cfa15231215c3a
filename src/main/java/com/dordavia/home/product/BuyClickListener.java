/*
 * Handles the buy button of a product bought in the app. It logs Umeng events keyed on the product
 * id. It then sends a logged-out user to login, or opens the purchase screen with that id.
 * SingleProductDelegate builds one on each bind and passes in the holder, itself as the context
 * source, and the detail's pid.
 */
package com.dordavia.home.product;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.ui.purchase.PurchaseActivity;

class BuyClickListener implements View.OnClickListener {
    final SingleProductDelegate.SingleProductViewHolder holder;
    final SingleProductDelegate delegate;
    final int pid;

    BuyClickListener(SingleProductDelegate.SingleProductViewHolder holder, SingleProductDelegate delegate, int pid) {
        this.holder = holder;
        this.pid = pid;
        this.delegate = delegate;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Ids 1 and 201 log one general event and every other id logs the other, so each click
        // records exactly one of the two.
        if (pid == 1 || pid == 201) {
            com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_HQBuy");
        } else {
            com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_DQBuy");
        }
        // A second, term-specific event is added only for ids 2, 23, 26 and 20; any other id logs
        // just the general event.
        switch (pid) {
            case 2:
                com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_DQBuy30");
                break;
            case 23:
                com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_DQBuy90");
                break;
            case 26:
                com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_DQBuy180");
                break;
            case 20:
                com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_DQBuy360");
                break;
            default:
                break;

        }
        // Login is checked at click time, so a user who logs in after the list was drawn still
        // reaches the purchase screen.
        if (!ZRBV5App.getInstance().isLoggedIn()) {
            AppUtils.startLoginWithSource(delegate.context, "home_product", 910921);
        } else {
            Intent intent = new Intent(delegate.context, PurchaseActivity.class);
            intent.putExtra("pid", pid);
            intent.putExtra("mobclick", 20001);
            delegate.context.startActivity(intent);
        }
    }
}
