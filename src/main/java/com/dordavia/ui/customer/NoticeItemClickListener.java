/*
 * Handles taps on announcement rows: it marks the row read, refreshes through the wrapper and
 * opens the notice from the row's tag in CommonWebViewActivity.
 */
package com.dordavia.ui.customer;

import android.content.Intent;
import android.view.View;

import com.dordavia.entity.Notice;
import com.dordavia.ui.webview.CommonWebViewActivity;

class NoticeItemClickListener implements com.adapter.DelegateAdapter.OnItemClickListener {

    final NoticeActivity activity;

    NoticeItemClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // Taps at positions outside presenter.notices do nothing, and this page sends no analytics
        // event, unlike the monthly one.
        if (position >= 0 && position < activity.presenter.notices.size()) {
            activity.presenter.notices.get(position).setUnread(false);
            activity.wrapAdapter.notifyDataSetChanged();
            // If the row view has no tag, the notice stays marked read but no page opens.
            Notice notice = (Notice)view.getTag();
            if (notice != null) {
                Intent intent = new Intent();
                intent.setClass(activity, CommonWebViewActivity.class);
                intent.putExtra("linkurl", notice.getMsgUrl());
                intent.putExtra("title", notice.getDetailTitle());
                intent.putExtra("msg_id", notice.getId());
                // share
                intent.putExtra("shareContent", notice.getMsgContent());
                intent.putExtra("shareIconUrl", notice.getMsgPhoto());
                intent.putExtra("shareUrl", notice.getMsgUrl());
                intent.putExtra("shareTitle", notice.getDetailTitle());
                // Source extras: statisticFrom is "bulletin" and from is "notice", which
                // CampaignMessageOpener also sends.
                intent.putExtra("statisticFrom", "bulletin");
                // 标识是从notice页面跳转过来的
                intent.putExtra("from", "notice");
                activity.startActivity(intent);
            }
        }
    }
}
