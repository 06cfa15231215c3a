package com.dordavia.g;

import android.view.ViewGroup;
import android.widget.ListView;

import com.dordavia.adapter.NoticeAdapter;
import com.dordavia.callback.ApiResponse;
import com.dordavia.entity.Notice;
import com.dordavia.fragment.BaseFragment;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.NoticeListRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notice tab of the older notice screen: the platform's notices, loaded when the tab is created.
 */
public class NoticeListFragment extends BaseFragment {
    /**
     * Shared with noticeAdapter, so it is changed in place and never replaced.
     */
    private final List<Notice> notices = new ArrayList<Notice>();
    private NoticeAdapter noticeAdapter;

    @Override
    protected void initViews(ViewGroup container) {
        super.initViews(container);
        ListView listView = new ListView(getActivity());
        noticeAdapter = new NoticeAdapter(notices, getActivity());
        listView.setAdapter(noticeAdapter);
        // The ListView becomes the content before the request goes out, so the adapter is already
        // in place when the answer arrives.
        contentView = listView;
        NoticeListRequest request = new NoticeListRequest();
        request.setMethod(HttpMethod.GET);
        request.setListener(this);
        request.addParam("cid", DeviceInfo.getClientId());
        request.send();
    }

    @Override
    public void onDataReceived(ApiResponse response, JSONObject data) {
        // Every answer replaces the whole list rather than adding a page to it.
        notices.clear();
        JSONArray list = data.optJSONArray("list");
        // A missing or non-array "list" leaves the notices empty, and that empty list is still
        // shown.
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                Notice notice = new Notice();
                notice.setId(item.optInt("id"));
                notice.setTitle(item.optString("detail_title"));
                notice.setUrl(item.optString("msg_url"));
                notice.setTime(item.optInt("create_time"));
                notice.setContent(item.optString("msg_content"));
                notice.setUnread(item.optBoolean("unread"));
                notices.add(notice);
            }
        }
        // Needed because the adapter reads notices directly; without it the ListView keeps drawing
        // the old rows.
        noticeAdapter.notifyDataSetChanged();
    }
}
