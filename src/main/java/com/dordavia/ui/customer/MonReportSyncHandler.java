/*
 * On every NoticeReadEvent it creates a new NoticeChecker for the activity and calls fetchNotices;
 * the event's contents are not read.
 */
package com.dordavia.ui.customer;

import com.dordavia.service.NoticeChecker;
import com.dordavia.support.NoticeListViewModel;

class MonReportSyncHandler implements rx.functions.Action1 {

    final MonReportActivity activity;

    MonReportSyncHandler(MonReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        startSync((NoticeListViewModel.NoticeReadEvent) event);
    }

    public void startSync(NoticeListViewModel.NoticeReadEvent event) {
        new NoticeChecker(activity).fetchNotices();
    }
}
