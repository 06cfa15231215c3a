/*
 * Rx action for selected-amount events. It restores the cached amount view at the event's position
 * to the normal tag background and gray text.
 */
package com.dordavia.ui.purchase;

import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.coupon.PurchaseViewModel.SelectedAmountEvent;

import rx.functions.Action1;

class NormalTagAction implements Action1 {
    final PurchaseActivity activity;

    NormalTagAction(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        highlightNormalTag(((SelectedAmountEvent) o));
    }

    public void highlightNormalTag(SelectedAmountEvent event) {
        Integer position = event.position;
        // amountViewCache may have no view for this position; the null check below then skips the
        // restyle.
        TextView amountView = activity.amountViewCache.get(position);
        if (amountView != null) {

            amountView.setBackgroundResource(R.drawable.purchase_tag_normal_bg);
            amountView.setTextColor(activity.getResources().getColor(R.color.gray));
        }
    }
}
