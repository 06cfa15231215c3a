package com.dordavia.fragment;

import com.dordavia.q.income.IncomeOverviewViewModel;

import rx.d.c_2;

/**
 * Any income status event ends the pull-to-refresh; the status value itself is unused.
 */
class IncomeRefreshSubscriber implements c_2 {

    final ZRBIncomeFragment fragment;

    IncomeRefreshSubscriber(ZRBIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onIncomeRefreshed((IncomeOverviewViewModel.StatusEvent) o);
    }

    public void onIncomeRefreshed(IncomeOverviewViewModel.StatusEvent event) {
        event.getStatus();
        fragment.pullRefreshLayout.d();
    }
}
