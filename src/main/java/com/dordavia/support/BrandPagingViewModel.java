/*
 * Drives paged loading of brands. loadBrands marks a request as in flight, announces it with
 * BrandPagingLoadingEvent(true), and asks for page page of size pageSize with the device id.
 * BrandPagingCallback then updates brands, total and page and clears loading.
 * BrandLoadMoreHandler, bound to loadMoreCommand, starts the next request only when loading is
 * false and brands.size() is below total.
 */
package com.dordavia.support;

import android.content.Context;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Brand;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandPagingViewModel extends EventPoster {
	/**
	 * A plain list: subscribers learn of changes through BrandPageEvent, which the callback posts
	 * after changing the list.
	 */
	public List<Brand> brands;
	public ObservableValue loadMoreCommand;
	/**
	 * Sent as ps on every request.
	 */
	static final int pageSize = 10;
	/**
	 * The 1-based page number sent as pn, advanced by the callback after each non-empty page.
	 */
	int page = 1;
	/**
	 * The count reported by the server. It stays 0 until the first non-empty page, so load-more
	 * does nothing before then.
	 */
	int total;
	/**
	 * Set when a request starts and cleared by the callback when it ends; load-more is ignored
	 * while it is set.
	 */
	boolean loading = false;
	Context context;

	public BrandPagingViewModel(Context context) {
		this.context = context;
		brands = new ArrayList<>();
		loadMoreCommand = new ObservableValue<>(
				new BrandLoadMoreHandler(this));
	}

	public void loadBrands() {
		// Set before the request is enqueued so that a load-more firing meanwhile is ignored.
		loading = true;
		RxBus.getInstance()
				.post(new BrandPagingLoadingEvent(true));

		Map<String, String> params = new HashMap<>();
		params.put("pn", String.valueOf(page));
		params.put("ps", String.valueOf(pageSize));
		params.put("cid", DeviceInfo.getDeviceId());
		ApiClient.getInstance()
				.createService(FinanceApi.class)
				.getBrandList(params)
				.enqueue(new BrandPagingCallback(this));
	}

	public class BrandPagingLoadingEvent {
		private boolean loading;
		private boolean loadedAll;

		/**
		 * Used when a request starts; loadedAll stays false.
		 */
		public BrandPagingLoadingEvent(boolean loading) {
			this.loading = loading;
		}

		public BrandPagingLoadingEvent(boolean loading,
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

	public class BrandPageEvent {
		public BrandPageEvent() {
		}
	}
}
