/*
 * Handles the purchase button of the no-holdings dialog from CouponItemClickListener. It uses the
 * pid and income captured when that dialog was built, not values read at click time. It chooses
 * the product the same way goToPurchase does, but after starting PurchaseActivity it also finishes
 * the coupon screen.
 */
package com.dordavia.ui.bonus;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.model.Income;
import com.dordavia.ui.purchase.PurchaseActivity;

class PurchaseDialogClickListener implements DialogInterface.OnClickListener {

    final CouponItemClickListener parent;

    final int pid;

    final Income income;

    PurchaseDialogClickListener(CouponItemClickListener parent, int pid, Income income) {
        this.parent = parent;
        this.pid = pid;
        this.income = income;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();

        // A captured demand_left of 1 selects pid 1. Otherwise income is never null here, because
        // the dialog is built only when a cached income exists, and a preemption of at least 1
        // selects pid 201.
        if(pid == 1)
        {
            Intent intent = new Intent(parent.activity, PurchaseActivity.class);
            intent.putExtra("pid", 1);
            intent.putExtra("from", "coupon");
            parent.activity.startActivity(intent);
            parent.activity.finish();
        } else if( income.getDemand().getPreemption() >= 1) {

            Intent intent = new Intent(parent.activity, PurchaseActivity.class);
            intent.putExtra("pid", 201);
            intent.putExtra("from", "coupon");
            parent.activity.startActivity(intent);
            parent.activity.finish();
        } else {
            // Reached when pid is not 1 and preemption is below 1. It shows a toast and goes home,
            // leaving the coupon screen unfinished.
            parent.activity.showToast("当前活期暂无份额，建议您添加提醒，当活期有份额时我们将通知您购买");
            parent.activity.goHome();
        }
    }
}
