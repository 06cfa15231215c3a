/*
 * Rx action for selected-amount-tag events. It gives the cached amount view at the event's
 * position the selected background and white text, the opposite of NormalTagAction's normal style.
 */
package com.dordavia.ui.purchase;

import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.coupon.PurchaseViewModel.SelectedAmountTagEvent;

import rx.functions.Action1;

class SelectedTagAction implements Action1 {
    final PurchaseActivity activity;

    SelectedTagAction(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // An event of any other class throws ClassCastException at this cast.
        highlightSelectedTag(((SelectedAmountTagEvent) o));
    }

    public void highlightSelectedTag(SelectedAmountTagEvent event) {
        Integer position = event.position;
        // A position that has no cached view gives null, and then nothing changes.
        TextView amountView = activity.amountViewCache.get(position);
        if (amountView != null) {
            amountView.setBackgroundResource(R.drawable.purchase_tag_selected_bg);
            amountView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        }
    }
}
