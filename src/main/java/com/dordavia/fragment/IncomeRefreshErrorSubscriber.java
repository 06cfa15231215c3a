/*
 * Error callback for the income status stream. It ends the pull-to-refresh so the header does not
 * stay in the refreshing state after a failure.
 */
package com.dordavia.fragment;

import rx.functions.Action1;

class IncomeRefreshErrorSubscriber implements Action1 {

    final ZRBIncomeFragment fragment;

    IncomeRefreshErrorSubscriber(ZRBIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {
        fragment.pullRefreshLayout.refreshComplete();
    }
}
