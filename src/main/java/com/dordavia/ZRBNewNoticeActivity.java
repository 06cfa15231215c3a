/*
 * Notice list screen with pull-to-refresh, loaded by client id. The first load is posted from
 * initViews, and later reloads come through RefreshListener. refreshNotices stops the refresh at
 * once when offline, otherwise loadNotices sends NoticeListRequest. onData rebuilds the notices
 * list from the reply and stops the refresh; onRequestError and onFailure stop it too. Read-all
 * marks each loaded notice read locally, sends their ids and, once that reply arrives, starts a
 * NoticeChecker.
 */
package com.dordavia;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.dordavia.adapter.NoticeAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.entity.Notice;
import com.dordavia.ptr.PtrCustomFrameLayout;
import com.dordavia.request.ContentRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.NoticeListRequest;
import com.dordavia.service.NoticeChecker;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通知页面
 */
public class ZRBNewNoticeActivity extends BaseActivity implements
		OnClickListener {

	private ListView noticeList;
	/**
	 * Handed to NoticeAdapter at creation and afterwards changed only in place (cleared, refilled,
	 * flags set), each change followed by notifyDataSetChanged.
	 */
	List<Notice> notices;
	NoticeAdapter noticeAdapter;
	private NoticeListRequest noticeListRequest;
	private ContentRequest readNoticeRequest;
	private Button readAllButton;
	PtrCustomFrameLayout refreshLayout;
	private Handler refreshHandler = new NoticeRefreshHandler(this);

	private static final int NOTICE_WHAT = 0x110;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_zrbnew_notice);
		initViews();
		setActivityTitle("通 知");
	}

	public void initViews() {
		initTitleBar();
		readAllButton = (Button) findViewById(R.id.read_all);
		readAllButton.setOnClickListener(this);

		noticeList = (ListView) findViewById(R.id.list_notice);
		notices = new ArrayList<Notice>();

		noticeAdapter = new NoticeAdapter(notices,this);
		noticeList.setAdapter(noticeAdapter);

		refreshLayout = (PtrCustomFrameLayout) findViewById(R.id.ptrLayout);
		refreshLayout.setPtrHandler(new RefreshListener(this));

		 // The first load is delayed 100 ms, presumably so the pull-to-refresh layout is ready
		 // before refreshComplete is called.
		 new Handler().postDelayed(new InitialLoadRunnable(this),
		 100);
		 
		 setItemClickListener();
	}

	public void setItemClickListener() {
		noticeList
				.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	protected void refreshNotices() {
		// When offline the indicator is stopped here, because no reply will come to stop it.
		if (!NetworkUtils.isConnected(this)) {
			refreshLayout.refreshComplete();// 刷新完成
			Toast.makeText(this, "网络不给力~", Toast.LENGTH_LONG).show();
		} else {
			loadNotices();
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.read_all:
			markAllRead();
			break;
		default:
			break;
		}
	}

	/* 获取通知列表 */
	private void loadNotices() {
		if (noticeListRequest == null) {
			noticeListRequest = new NoticeListRequest();
			noticeListRequest.setMethod(HttpMethod.GET);
			noticeListRequest.setListener(this);
		}
		// The request object is reused across refreshes, and cid is added again before each send.
		noticeListRequest.addParam("cid", DeviceInfo.getClientId());
		noticeListRequest.send();
	}

	public void markAllRead() {
		// Ids are joined with a trailing comma, so ids 3 and 7 give "3,7,". The request is sent
		// even when no notices are loaded.
		StringBuilder noticeId = new StringBuilder();
		if (notices.size() > 0) {
			for (int i = 0; i < notices.size(); i++) {
				notices.get(i).setUnread(false);
				noticeId.append(notices.get(i).getId()).append(",");
			}
		}
		if (readNoticeRequest == null) {
			readNoticeRequest = new ContentRequest();
			readNoticeRequest.setListener(this);
			readNoticeRequest.setMethod(HttpMethod.GET);
		}
		readNoticeRequest.addParam("cid", DeviceInfo.getClientId());
		readNoticeRequest.addParam("msg_id", String.valueOf(noticeId.toString()));
		readNoticeRequest.send();

		// The list redraws as read at once, before the server replies.
		noticeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onData(ApiResponse request, JSONObject json) {
		if (request == noticeListRequest) {
			// The list is cleared first so that a refresh replaces it rather than appending. A
			// reply without list leaves it empty.
			notices.clear();
			JSONArray list = json.optJSONArray("list");
			if (list != null) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.optJSONObject(i);
					Notice notice = new Notice();
					// The share fields reuse the same keys as the display fields: msg_content,
					// detail_title and msg_url, with msg_photo as the icon. A missing unread key
					// reads as false.
					notice.setId(item.optInt("id"));
					notice.setTitle(item.optString("detail_title"));
					notice.setUrl(item.optString("msg_url"));
					notice.setTime(item.optInt("create_time"));
					notice.setContent(item.optString("msg_content"));
					notice.setShare_icon(item.optString("msg_photo"));
					notice.setShare_content(item.optString("msg_content"));
					notice.setShare_title(item.optString("detail_title"));
					notice.setShare_url(item.optString("msg_url"));

					notice.setUnread(item.optBoolean("unread"));
					notices.add(notice);
				}
			}
			noticeAdapter.notifyDataSetChanged();
			refreshLayout.refreshComplete();// 刷新完成
		} else if (request == readNoticeRequest) {
			// Runs only after the server has answered the read-all request.
			new NoticeChecker(this).start();
		}
	}

	public void onRequestError(ApiResponse request) {
		// Stops the pull indicator when a request errors, so it does not keep spinning.
		refreshLayout.refreshComplete();// 刷新完成
	}

	@Override
	public void onFailure(ApiResponse request, String error) {
		super.onFailure(request, error);
		refreshLayout.refreshComplete();// 刷新完成
	}
}
