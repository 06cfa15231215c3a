package com.dordavia.ui.mydemand;

import com.dordavia.viewmodel.credit.RepaymentRecordViewModel;

/**
 * Maps the loading state to the footer: loading shows progress, more pages shows the load-more
 * footer, otherwise the footer is removed.
 */
class RepaymentStatusSubscriber implements rx.functions.Action1<RepaymentRecordViewModel.RefreshStateEvent> {
    
    final RepaymentRecordActivity activity;
    
    RepaymentStatusSubscriber(RepaymentRecordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(RepaymentRecordViewModel.RefreshStateEvent event) {
        onRepaymentStatus(event);
    }
    
    public void onRepaymentStatus(RepaymentRecordViewModel.RefreshStateEvent event) {
        boolean loading = event.getLoading();
        boolean hasMore = event.getHasMore();
        
        // Loading takes precedence over hasMore.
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
