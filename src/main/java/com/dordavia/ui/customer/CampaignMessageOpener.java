/*
 * Turns a BrandSelectedEvent into a launch of CommonWebViewActivity for the activity's currently
 * selected brand.
 */
package com.dordavia.ui.customer;

import android.content.Intent;

import com.dordavia.ui.webview.CommonWebViewActivity;
import com.dordavia.support.BrandListViewModel;

class CampaignMessageOpener implements rx.functions.Action1 {

    final CampaignActivity activity;

    CampaignMessageOpener(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        openMessage((BrandListViewModel.BrandSelectedEvent) event);
    }

    /**
     * The event itself is not read; the details come from presenter.selectedBrand, and nothing
     * happens while it is null. The message URL fills both linkurl and shareUrl, and the detail
     * title fills both title and shareTitle.
     */
    public void openMessage(BrandListViewModel.BrandSelectedEvent event) {
        if (activity.presenter.selectedBrand != null) {
            Intent intent = new Intent();
            intent.setClass(activity, CommonWebViewActivity.class);
            intent.putExtra("linkurl",
                activity.presenter.selectedBrand.getMsgUrl());
            intent.putExtra("title",
                activity.presenter.selectedBrand.getDetailTitle());
            intent.putExtra("msg_id",
                activity.presenter.selectedBrand.getId());
            // share
            intent.putExtra("shareContent",
                activity.presenter.selectedBrand.getMsgContent());
            intent.putExtra("shareIconUrl",
                activity.presenter.selectedBrand.getMsgPhoto());
            intent.putExtra("shareUrl",
                activity.presenter.selectedBrand.getMsgUrl());
            intent.putExtra("shareTitle",
                activity.presenter.selectedBrand.getDetailTitle());
			// The "from" value is "notice", the same value NoticeItemClickListener sends.
			intent.putExtra("from", "notice");
            activity.startActivity(intent);
        }
    }
}
