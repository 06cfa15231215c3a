package com.dordavia.ui.customer;

import com.dordavia.support.NoticeCenterViewModel;

/**
 * Maps the loading state to the footer.
 */
class NoticeStateHandler implements rx.functions.Action1 {

    final NoticeActivity activity;

    NoticeStateHandler(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        // This is a raw Action1. Any event of another type fails this cast with
        // ClassCastException.
        onStateChanged((NoticeCenterViewModel.NoticeCenterLoadingEvent)event);
    }

    public void onStateChanged(NoticeCenterViewModel.NoticeCenterLoadingEvent event) {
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
