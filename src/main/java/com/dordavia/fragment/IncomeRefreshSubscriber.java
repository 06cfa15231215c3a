/*
 * Ends the income fragment's pull-to-refresh on every income status event. Success and failure
 * take the same path, since the event's error number does not change it.
 */
package com.dordavia.fragment;

import com.dordavia.q.income.IncomeOverviewViewModel;

import rx.functions.Action1;

class IncomeRefreshSubscriber implements Action1 {

    final ZRBIncomeFragment fragment;

    IncomeRefreshSubscriber(ZRBIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onIncomeRefreshed((IncomeOverviewViewModel.StatusEvent) o);
    }

    public void onIncomeRefreshed(IncomeOverviewViewModel.StatusEvent event) {
        event.getErrNo();
        fragment.pullRefreshLayout.refreshComplete();
    }
}
