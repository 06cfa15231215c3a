/*
 * Shows the list's loading progress in its footer, driven by ListLoadingEvent.
 */
package com.dordavia.ui.cashsubscription;

import com.dordavia.q.withdraw.WithdrawViewModel;

class LoadingStateHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;
    LoadingStateHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object o) {
        handleLoading((WithdrawViewModel.ListLoadingEvent)o);
    }

    public void handleLoading(WithdrawViewModel.ListLoadingEvent event){
        boolean loading = event.getLoading();
        boolean hasMore = event.getHasMore();
        // While loading, the footer shows a loading state. When not loading and more pages remain,
        // it shows a load-more state. When not loading and no pages remain, the footer is hidden
        // and its content is left as it was.
        if (loading) {
            activity.wrapAdapter.setFooterVisible(true);
            activity.footerView.showLoading();
        } else {
            if (hasMore) {
                activity.wrapAdapter.setFooterVisible(true);
                activity.footerView.showLoadMore();
            } else {
                activity.wrapAdapter.setFooterVisible(false);
            }
        }
    }
}
