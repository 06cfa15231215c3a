package com.dordavia.ui.customer;

import com.dordavia.support.BrandPagingViewModel;

/**
 * Hands the refreshed brand list to the adapter and shows the empty message when the list
 * is empty.
 */
class TrendsListHandler implements rx.functions.Action1 {

    final TrendsActivity activity;

    TrendsListHandler(TrendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        // The raw Action1 gets Object; any other event type on this stream would throw
        // ClassCastException here.
        onListLoaded(
            (BrandPagingViewModel.BrandPageEvent) event);
    }

    public void onListLoaded(BrandPagingViewModel.BrandPageEvent event) {
        // The list is read from the presenter; nothing in the event itself is used.
        activity.adapter.setItems(activity.presenter.brands);
        activity.wrapAdapter.notifyDataSetChanged();

        // The empty message appears only for an empty list that is not null.
        if (activity.presenter.brands != null
            && activity.presenter.brands.size() == 0) {
            activity.footer.showEmpty("没有查询记录!");
        }
    }
}
