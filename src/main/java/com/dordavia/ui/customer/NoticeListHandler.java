/*
 * On each notice center refresh event it gives presenter.notices to the adapter and notifies the
 * wrapper. The footer shows an empty message only if that list is non-null and has zero items.
 */
package com.dordavia.ui.customer;

import com.dordavia.support.NoticeCenterViewModel;

class NoticeListHandler implements rx.functions.Action1 {

    final NoticeActivity activity;

    NoticeListHandler(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        onListLoaded(
            (NoticeCenterViewModel.NoticeCenterRefreshEvent) event);
    }

    public void onListLoaded(NoticeCenterViewModel.NoticeCenterRefreshEvent event) {
        activity.adapter.setItems(activity.presenter.notices);
        activity.wrapAdapter.notifyDataSetChanged();

        if (activity.presenter.notices != null
            && activity.presenter.notices.size() == 0) {
            activity.footer.showEmpty("没有查询记录!");
        }
    }
}
