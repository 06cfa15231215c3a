/*
 * Handles taps on monthly report rows: it marks the row read, refreshes the list and opens the
 * tapped notice in CommonWebViewActivity with share and source extras.
 */
package com.dordavia.ui.customer;

import android.content.Intent;
import android.view.View;

import com.dordavia.entity.Notice;
import com.dordavia.ui.webview.CommonWebViewActivity;

class MonReportItemClickListener implements com.adapter.DelegateAdapter.OnItemClickListener {

    final MonReportActivity activity;

    MonReportItemClickListener(MonReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // Positions outside presenter.notices are ignored.
        if (position >= 0 && position < activity.presenter.notices.size()) {
            // The event name is 1-based, e.g. position 0 sends "Yuebao_1".
            com.umeng.analytics.MobclickAgent.onEvent(activity,"Yuebao_"+(position+1));
            activity.presenter.notices.get(position).setUnread(false);
            activity.wrapAdapter.notifyDataSetChanged();
            // The notice to open comes from the row view's tag, not from the list; with no tag the
            // row is still marked read, but nothing opens.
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
                // statisticFrom is "monthly" here and "bulletin" on the notice screen.
                intent.putExtra("statisticFrom", "monthly");
                // 标识是从月报页面跳转过来的
                intent.putExtra("from", "monthreport");
                activity.startActivity(intent);
            }
        }
    }
}
