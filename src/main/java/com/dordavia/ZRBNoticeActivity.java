/*
 * Shows the notices for this device's client id, loaded by a GET request and parsed from JSON into
 * Notice objects in one list that the adapter reads. A pull-to-refresh sets isRefreshing and posts
 * a delayed message to NoticeRefreshHandler. The read-all button marks every loaded notice as read
 * on screen and sends all their ids in a single request. onResponse tells the two replies apart by
 * comparing the incoming request with the two stored request fields. onRequestStart and
 * onRequestEnd skip the loading dialog while a refresh is in progress.
 */
package com.dordavia;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dordavia.adapter.NoticeAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.XListView;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.ContentRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.NoticeListRequest;
import com.dordavia.entity.Notice;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.service.NoticeChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBNoticeActivity extends BaseActivity implements View.OnClickListener,
		XListView.XListViewListener {
	private XListView noticeListView;
	private NoticeListRequest noticeListRequest;
	private Button readAllButton;
	private ContentRequest readAllRequest;
	/**
	 * This same list instance is passed to NoticeAdapter. Later code only clears and refills it,
	 * so the adapter shows the new contents after notifyDataSetChanged.
	 */
	List<Notice> notices;
	NoticeAdapter noticeAdapter;
	private SwipeRefreshLayout swipeRefresh;
	/**
	 * True only while a pull-to-refresh load is pending or running, so the loading dialog stays
	 * hidden for that load; cleared after a list response that parses as JSON.
	 */
	private boolean isRefreshing = false;
	/**
	 * Message code that onRefresh posts to refreshHandler.
	 */
	private static final int REFRESH_WHAT = 0x00000110;
	private Handler refreshHandler = new NoticeRefreshHandler(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_zrbnotice);
		initViews();
		setActivityTitle("通 知");
	}

	public void initViews() {
		initTitleBar();

		readAllButton = (Button) findViewById(R.id.read_all);
		readAllButton.setOnClickListener(this);

		noticeListView = (XListView) findViewById(R.id.list_notice);
		notices = new ArrayList<Notice>();
		noticeAdapter = new NoticeAdapter(notices, this);
		noticeListView.setAdapter(noticeAdapter);
		noticeListView.setXListViewListener(this);

		requestNotices();
		setItemClickListener();
	}

	public void setItemClickListener() {
		noticeListView.setOnItemClickListener(new NoticeItemClickListener(this));

	}

	/**
	 * With no network it stops the list's load-more indicator and shows a long toast instead of
	 * requesting. Otherwise it behaves like requestNotices.
	 */
	protected void checkNetworkAndLoad() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			noticeListView.stopLoadMore();
			Toast.makeText(this, "目前网络异常，请检查网络设置", Toast.LENGTH_LONG).show();
		} else {
			requestNotices();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.read_all:
			markAllRead();
			break;
		default:
			break;
		}
	}

	/**
	 * The request is created once and then reused. onResponse matches replies by object identity
	 * against this field, so the field must hold the instance that was executed.
	 */
	private void requestNotices() {
		if (noticeListRequest == null) {
			noticeListRequest = new NoticeListRequest();
			noticeListRequest.setMethod(HttpMethod.GET);
			noticeListRequest.setListener(this);
		}
		noticeListRequest.addParam("cid", DeviceInfo.getClientId());
		noticeListRequest.execute();
	}

	/**
	 * Clears each loaded notice's unread flag before any reply arrives, then redraws. The ids are
	 * joined with a comma after each one, so ids 3 and 7 give "3,7,". With an empty list the
	 * request is still sent, with an empty msg_id.
	 */
	public void markAllRead() {
		StringBuilder builder = new StringBuilder();
		if (notices.size() > 0) {
			for (int i = 0; i < notices.size(); i++) {
				notices.get(i).setUnread(false);
				builder.append(notices.get(i).getId()).append(",");
			}
		}
		if (readAllRequest == null) {
			readAllRequest = new ContentRequest();
			readAllRequest.setListener(this);
			readAllRequest.setMethod(HttpMethod.GET);
		}
		readAllRequest.addParam("cid", DeviceInfo.getClientId());
		readAllRequest.addParam("msg_id", String.valueOf(builder.toString()));
		readAllRequest.execute();
		noticeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResponse(ApiResponse request, String content) {
		// Compares references, not contents, to pick which of the two requests this reply belongs
		// to.
		if (request == noticeListRequest) {
			try {
				JSONObject jsonObject = new JSONObject(content);
				// getInt throws JSONException when error_no is missing; the empty catch below
				// swallows it, and the list is left as it was.
				if (jsonObject.getInt("error_no") != 0) {
					noticeListView.stopRefresh();
					isRefreshing = false;
					showToast(jsonObject.getString("error_message"));
				} else {
					// The "data" object is read with optJSONObject, so it may be null; a success
					// reply without it leaves the list empty.
					JSONObject data = jsonObject.optJSONObject("data");
					// Cleared before parsing, so each successful reply replaces the list rather
					// than appending to it. onLoadMore does nothing, so only full reloads happen.
					notices.clear();
					JSONArray jsonArray = data == null ? null : data.optJSONArray("list");
					if (jsonArray != null) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject messageObject = jsonArray
									.optJSONObject(i);
							Notice notice = new Notice();
							notice.setId(messageObject.optInt("id"));
							notice.setTitle(messageObject
									.optString("detail_title"));
							notice.setUrl(messageObject.optString("msg_url"));
							notice.setTime(messageObject
									.optInt("create_time"));
							notice.setContent(messageObject
									.optString("msg_content"));
							// The share fields reuse the same JSON values as the title, URL and
							// content. msg_photo is read only for the share icon.
							notice.setShare_icon(messageObject
									.optString("msg_photo"));
							notice.setShare_content(messageObject
									.optString("msg_content"));
							notice.setShare_title(messageObject
									.optString("detail_title"));
							notice.setShare_url(messageObject
									.optString("msg_url"));
							notice.setUnread(messageObject.optBoolean("unread"));
							notices.add(notice);
						}
					}
					noticeAdapter.notifyDataSetChanged();
					// stopRefresh and the flag reset also run on an error reply; bad JSON
					// leaves the refresh state set.
					noticeListView.stopRefresh();
					isRefreshing = false;
				}
			} catch (JSONException e) {
			}
		} else if (request == readAllRequest) {
			try {
				JSONObject jsonObject = new JSONObject(content);
				if (jsonObject.getInt("error_no") != 0) {
					showToast(jsonObject.getString("error_message"));
				} else {
					// Only a success reply calls NoticeChecker.update. An error reply only shows
					// the server's message, and the unread flags already cleared by markAllRead
					// stay cleared.
					new NoticeChecker(this).update();
				}
			} catch (JSONException e) {
			}
		}
	}

	@Override
	public void onRefresh() {
		// 下拉刷新时不显示加载框，稍后由 Handler 触发请求
		isRefreshing = true;
		// The request is not made here but after a 10 ms delay, through the handler; isRefreshing
		// is set first so that load shows no dialog.
		refreshHandler.sendEmptyMessageDelayed(REFRESH_WHAT, 10);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onRequestStart(ApiResponse request) {
		// Both requests pass through here, so a read-all sent while a refresh is pending also runs
		// without the loading dialog.
		if (!isRefreshing) {
			showLoading();
		}
	}

	@Override
	public void onRequestEnd(ApiResponse request) {
		if (!isRefreshing) {
			hideLoading();
		}
	}

}
