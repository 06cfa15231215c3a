package com.dordavia.ui.customer;

import com.dordavia.support.BrandPagingViewModel;

/**
 * Maps the loading state to the footer.
 */
class TrendsStateHandler implements rx.functions.Action1 {

    final TrendsActivity activity;

    TrendsStateHandler(TrendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        // The raw Action1 gets Object; any other event type on this stream would throw
        // ClassCastException here.
        onStateChanged((BrandPagingViewModel.BrandPagingLoadingEvent)event);
    }

    public void onStateChanged(BrandPagingViewModel.BrandPagingLoadingEvent event) {
        boolean loading = event.getLoading();
        boolean loadedAll = event.getLoadedAll();
        // Loading takes precedence over loadedAll. When neither is set, the footer is hidden.
        if (loading) {
            activity.wrapAdapter.setFooterVisible(true);
            activity.footer.showLoading();
        } else if (loadedAll){
            activity.wrapAdapter.setFooterVisible(true);
            activity.footer.showLoadedAll();
        } else {
            activity.wrapAdapter.setFooterVisible(false);
        }
    }
}
