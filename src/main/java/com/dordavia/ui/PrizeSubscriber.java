package com.dordavia.ui;

import com.dordavia.viewmodel.register.PrizeViewModel;

import rx.functions.Action1;

/**
 * The view model's prize list has been filled: the list view shows it.
 */
class PrizeSubscriber implements Action1<PrizeViewModel.PrizeListEvent> {
    final RegisterSuccessActivity activity;

    PrizeSubscriber(RegisterSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(PrizeViewModel.PrizeListEvent event) {
        // The event's content is not read. The list lives in the view model, so only the adapter
        // is refreshed.
        activity.adapter.notifyDataSetChanged();
    }
}
