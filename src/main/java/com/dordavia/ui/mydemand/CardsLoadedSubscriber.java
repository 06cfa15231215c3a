/*
 * Refreshes MyCreditActivity's card list when the credit list loads, and shows the add-card footer
 * only while the card count is below the limit.
 */
package com.dordavia.ui.mydemand;

import android.view.View;

import com.dordavia.credit.MyCreditViewModel;

class CardsLoadedSubscriber implements rx.functions.Action1<MyCreditViewModel.CreditListLoadedEvent> {
    
    final MyCreditActivity activity;
    
    CardsLoadedSubscriber(MyCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(MyCreditViewModel.CreditListLoadedEvent event) {
        refreshCards(event);
    }
    
    public void refreshCards(MyCreditViewModel.CreditListLoadedEvent event) {
        activity.adapter.setItems(activity.viewModel.creditItems);
        activity.wrapAdapter.notifyDataSetChanged();
        // creditModel must already be set when this runs. With a limit of 3, three cards hide the
        // footer and two cards show it.
        if (activity.viewModel.creditItems.size() >= activity.viewModel.creditModel.getCountLimit()) {
            activity.footerView.setVisibility(View.GONE);
        } else {
            activity.footerView.setVisibility(View.VISIBLE);
        }
    }
}
