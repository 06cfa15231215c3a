/*
 * Decides what tapping a coupon row does, based on the coupon type. Types 1, 2 and 3 only show an
 * explanatory dialog whose button leads home. Type 102 first checks the cached holdings and may
 * offer a purchase instead. Every other type goes straight to useCoupon, which starts the two-step
 * use flow.
 */
package com.dordavia.ui.bonus;

import android.view.View;

import com.dordavia.custom.DialogUtils;
import com.dordavia.entity.Coupon;
import com.dordavia.model.Income;
import com.dordavia.prefs.AppPreferences;

class CouponItemClickListener implements com.adapter.DelegateAdapter.OnItemClickListener {

    final BonusActivity activity;

    CouponItemClickListener(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // A null list or a position past its end is ignored, so a tap that lands while a reload
        // has cleared the list does nothing.
        if(activity.viewModel.coupons == null || activity.viewModel.coupons.size() <= position) return;
        Coupon coupon = activity.viewModel.coupons.get(position);

        if(coupon.getType() == 1) {
            DialogUtils.showCancelableDialog(activity, "通用红包可购买活期、定期等产品。请在购买时直接使用", "去购买产品", new HomeDialogClickListener(this));

        } else if(coupon.getType() == 2
                || coupon.getType() == 3) {
            DialogUtils.showCancelableDialog(activity, "请在购买定期时直接使用红包", "去购买产品", new HomeAltDialogClickListener(this));

        } else if(coupon.getType() == 102
                ) {
            //加息券
            Income income = AppPreferences.getInstance().loadIncome();
            int pid = AppPreferences.getInstance().readInt("demand_left");
            // Only a cached income whose demand amount is below 1 brings up the purchase prompt;
            // with no cached income, the coupon is used directly. The pid read above is passed to
            // the dialog listener, which uses it to choose the product.
            if(income != null && income.getDemand().getAmount() < 1) {
                DialogUtils.showTwoButtonDialog(activity, "您尚未持有活期，使用加息券恐无法提高您的活期收益。是否先购买活期再使用加息券?", "购买活期", new PurchaseDialogClickListener(this, pid, income),
                        "暂不使用加息券", new CancelDialogClickListener(this));
                return;
            }
            activity.useCoupon(coupon);
        } else {

            activity.useCoupon(coupon);
        }
    }
}
