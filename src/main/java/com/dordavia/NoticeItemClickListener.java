package com.dordavia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dordavia.entity.Notice;
import com.dordavia.prefs.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Opens a tapped notice of the older notice screens and marks it read: its page when it has a
 * link, else its text.
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    /**
     * Read once at construction, so noticeAdapter must exist before this listener is made; the two
     * constructors serve the two notice screens.
     */
    final BaseAdapter adapter;

    NoticeItemClickListener(ZRBNoticeActivity activity) {
        this.activity = activity;
        this.adapter = activity.noticeAdapter;
    }

    NoticeItemClickListener(ZRBNewNoticeActivity activity) {
        this.activity = activity;
        this.adapter = activity.noticeAdapter;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        Object item = parent.getItemAtPosition(position);
        // Rows that are not a Notice are ignored, with no marking and no navigation.
        if (!(item instanceof Notice)) {
            return;
        }
        Notice notice = (Notice) item;
        // Marked read locally and the list redrawn before the next screen opens.
        notice.setUnread(false);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // With a link the web screen opens with share data; the same url serves as link and share
        // url.
        if (!StringUtils.isEmpty(notice.getMsgUrl())) {
            intent.setClass(activity, ZRBYunyingActivity.class);
            intent.putExtra("from", "notice");
            intent.putExtra("linkurl", notice.getMsgUrl());
            intent.putExtra("shareTitle", notice.getTitle());
            intent.putExtra("shareContent", notice.getMsgContent());
            intent.putExtra("shareUrl", notice.getMsgUrl());
            intent.putExtra("shareIconUrl", notice.getMsgPhoto());
        } else {
            intent.setClass(activity, ZRBContentActivity.class);
            intent.putExtra("content", notice.getMsgContent());
        }
        // Title and msg_id go to whichever screen was chosen.
        intent.putExtra("title", notice.getTitle());
        intent.putExtra("msg_id", notice.getId());
        activity.startActivity(intent);
    }
}
