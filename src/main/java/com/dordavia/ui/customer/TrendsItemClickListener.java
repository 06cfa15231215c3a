package com.dordavia.ui.customer;

import android.content.Intent;
import android.view.View;

import com.dordavia.entity.Brand;
import com.dordavia.ui.webview.CommonWebViewActivity;

/**
 * Opens the tapped news item in the web view, with its share fields.
 */
class TrendsItemClickListener implements com.adapter.DelegateAdapter.OnItemClickListener {

    final TrendsActivity activity;

    TrendsItemClickListener(TrendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // The row's tag carries the Brand. A null tag opens nothing, and a tag that is not a Brand
        // fails the cast.
        Brand brand = (Brand) view.getTag();
        if (brand != null) {
            Intent intent = new Intent();
            intent.setClass(activity, CommonWebViewActivity.class);
            // The message URL is both the page to load and, further down, the link to share.
            intent.putExtra("linkurl", brand.getMsgUrl());
            intent.putExtra("title", brand.getDetailTitle());
            intent.putExtra("msg_id", brand.getId());
            // share
            intent.putExtra("shareContent", brand.getMsgContent());
            intent.putExtra("shareIconUrl", brand.getMsgPhoto());
            intent.putExtra("shareUrl", brand.getMsgUrl());
            intent.putExtra("shareTitle", brand.getDetailTitle());
            // Tells the web view that it was opened from notices.
            intent.putExtra("from", "notice");
            activity.startActivity(intent);
        }
    }
}
