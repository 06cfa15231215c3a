/*
 * Maps a NoticeLoadingEvent onto the visibility and state of the list footer.
 */
package com.dordavia.ui.customer;

import com.dordavia.support.NoticeListViewModel;

class MonReportStateHandler implements rx.functions.Action1 {

    final MonReportActivity activity;

    MonReportStateHandler(MonReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        onStateChanged((NoticeListViewModel.NoticeLoadingEvent)event);
    }

    /**
     * Loading takes precedence: loading=true with loadedAll=true still shows the loading state.
     * The footer is hidden only when neither flag is set.
     */
    public void onStateChanged(NoticeListViewModel.NoticeLoadingEvent event) {
        boolean loading = event.getLoading();
        boolean loadedAll = event.getLoadedAll();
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
