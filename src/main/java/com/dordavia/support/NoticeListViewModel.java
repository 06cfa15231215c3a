/*
 * Drives a paged list of business-report notices and their mark-all-read action. loadNotices flags
 * a request, posts NoticeLoadingEvent(true), and asks getBusinessReport for page page of pageSize
 * items with the device id. NoticeListCallback fills notices, sets total and page, and clears
 * loading. markAllRead marks each loaded notice read locally, posts NoticeRefreshEvent, and sends
 * the ids to addBusinessReportRead, whose reply NoticeReadCallback handles.
 */
package com.dordavia.support;

import android.content.Context;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Notice;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListViewModel extends EventPoster {
	/**
	 * A plain list: changes are announced by NoticeRefreshEvent.
	 */
	public List<Notice> notices;
	public ObservableValue loadMoreCommand;
	static final int pageSize = 10;
	/**
	 * The 1-based pn for the next request, advanced only after a non-empty page.
	 */
	int page = 1;
	/**
	 * The server's count, 0 until a non-empty page arrives.
	 */
	int total;
	/**
	 * Set when a request starts and cleared by the callback when it ends; load-more is ignored
	 * while it is set.
	 */
	boolean loading = false;

	public NoticeListViewModel(Context context) {
		notices = new ArrayList<>();
		loadMoreCommand = new ObservableValue<>(
				new NoticeLoadMoreHandler(this));
	}

	public void loadNotices() {
		// Set before the request is enqueued so NoticeLoadMoreHandler ignores load-more until the
		// callback clears it.
		loading = true;
		RxBus.getInstance()
				.post(new NoticeLoadingEvent(true));

		Map<String, String> params = new HashMap<>();
		params.put("pn", String.valueOf(page));
		params.put("ps", String.valueOf(pageSize));
		params.put("cid", DeviceInfo.getDeviceId());
		ApiClient.getInstance()
				.createService(FinanceApi.class)
				.getBusinessReport(params)
				.enqueue(new NoticeListCallback(this));
	}

	/**
	 * Marks local state first, then sends the ids joined with trailing commas. For example, ids 3
	 * and 7 give "3,7,".
	 */
	public void markAllRead() {
		StringBuilder noticeIds = new StringBuilder();
		if (notices != null && notices.size() > 0) {
			for (int i = 0; i < notices.size(); i++) {
				Notice notice = notices.get(i);
				notice.setUnread(false);
				noticeIds.append(notice.getId()).append(",");
			}
			RxBus.getInstance()
					.post(new NoticeRefreshEvent());
		}

		// With no notices the id string stays empty, and no request is sent.
		if (!StringUtils.isEmpty(noticeIds.toString())) {
			ApiClient.getInstance().createService(FinanceApi.class)
					.addBusinessReportRead(DeviceInfo.getDeviceId(), noticeIds.toString())
					.enqueue(new NoticeReadCallback(this));
		}
	}

	public class NoticeLoadingEvent {
		private boolean loading;
		private boolean loadedAll;

		public NoticeLoadingEvent(boolean loading) {
			this.loading = loading;
		}

		public NoticeLoadingEvent(boolean loading,
				boolean loadedAll) {
			this.loading = loading;
			this.loadedAll = loadedAll;
		}

		public boolean getLoading() {
			return this.loading;
		}

		public void setLoading(boolean loading) {
			this.loading = loading;
		}

		public boolean getLoadedAll() {
			return this.loadedAll;
		}

		public void setLoadedAll(boolean loadedAll) {
			this.loadedAll = loadedAll;
		}
	}

	public class NoticeRefreshEvent {
		public NoticeRefreshEvent() {
		}
	}

	public class NoticeReadEvent {
		public NoticeReadEvent() {
		}
	}
}
