/*
 * On each list refresh event it gives presenter.notices to the adapter and notifies the wrapping
 * adapter. The footer shows an empty message only when that list exists and has zero items.
 */
package com.dordavia.ui.customer;

import com.dordavia.support.NoticeListViewModel;

class MonReportListHandler implements rx.functions.Action1 {

    final MonReportActivity activity;

    MonReportListHandler(MonReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        onListLoaded((NoticeListViewModel.NoticeRefreshEvent) event);
    }

    public void onListLoaded(NoticeListViewModel.NoticeRefreshEvent event) {
        activity.adapter.setItems(activity.presenter.notices);
        activity.wrapAdapter.notifyDataSetChanged();

        if (activity.presenter.notices != null
            && activity.presenter.notices.size() == 0) {
            activity.footer.showEmpty("没有查询记录!");
        }
    }
}
