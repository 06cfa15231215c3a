/*
 * Drives the paging footer of RepaymentRecordActivity from each refresh-state event. It shows a
 * spinner while loading, a load-more prompt when more records remain, and no footer once
 * everything is loaded.
 */
package com.dordavia.ui.mydemand;

import com.dordavia.credit.RepayRecordViewModel;

class RepaymentStatusSubscriber implements rx.functions.Action1<RepayRecordViewModel.RefreshStateEvent> {
    
    final RepaymentRecordActivity activity;
    
    RepaymentStatusSubscriber(RepaymentRecordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(RepayRecordViewModel.RefreshStateEvent event) {
        onRepaymentStatus(event);
    }
    
    public void onRepaymentStatus(RepayRecordViewModel.RefreshStateEvent event) {
        boolean loading = event.getLoading();
        boolean hasMore = event.getHasMore();
        
        // loading takes precedence over hasMore: an event with both true shows the spinner, and
        // one with both false hides the footer.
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
