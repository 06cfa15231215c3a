/*
 * Click handler for one item in the float dialog's pager. When the item has a link URL, it reports
 * an activity event for the card and then opens CommonWebViewActivity. The intent carries the
 * link, the title, a "float" source marker and the item's four share fields as extras. An item
 * with an empty link does nothing beyond the VdsAgent report.
 */
package com.dordavia.fragment;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.FloatItem;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.webview.CommonWebViewActivity;

class FloatItemClickListener implements View.OnClickListener {

    final FloatDialogFragment.FloatPagerAdapter adapter;

    final FloatItem item;

    FloatItemClickListener(FloatDialogFragment.FloatPagerAdapter adapter, FloatItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!StringUtils.isEmpty(item.getLinkUrl())) {
            Intent intent = new Intent();
            intent.setClass(adapter.fragment.getActivity(),
                    CommonWebViewActivity.class);
            intent.putExtra("linkurl", item.getLinkUrl());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("from", "float");

            // The report is sent before the web page starts, keyed by "floater" and the item's
            // card id.
            adapter.fragment.reportActivityEvent(
                    "floater", item.getCardId());

            intent.putExtra("shareContent", item.getShareContent());
            intent.putExtra("shareIconUrl", item.getShareIcon());
            intent.putExtra("shareUrl", item.getShareUrl());
            intent.putExtra("shareTitle", item.getShareTitle());
            adapter.fragment.startActivity(intent);
        }
    }

}
