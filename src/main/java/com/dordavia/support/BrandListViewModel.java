/*
 * Owns the observable brand list behind a recycler adapter and loads it through getActivityList
 * with the device id. It also records which brand the user picks: brandSelectCommand goes to
 * BrandSelectHandler, which sets selectedBrand and posts BrandSelectedEvent.
 */
package com.dordavia.support;

import android.content.Context;

import com.dordavia.R;
import com.dordavia.base.ViewEventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Brand;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DeviceInfo;

public class BrandListViewModel extends ViewEventPoster {
	public Brand selectedBrand;
	/**
	 * ObservableArrayList notifies its listeners on the clear and addAll that BrandListCallback
	 * performs.
	 */
	public android.databinding.ObservableArrayList<Brand> brands;
	public com.recyclerbinding.ItemAdapter adapter;
	public ObservableValue brandSelectCommand;
	/**
	 * Kept for BrandListCallback, which passes it to NoticeChecker.
	 */
	Context context;

	public BrandListViewModel(Context context) {
		this.context = context;
		brands = new android.databinding.ObservableArrayList<>();
		adapter = com.recyclerbinding.ItemAdapter.create(
				13,
				this,
				11,
				R.layout.campaign_item);
		brandSelectCommand = new ObservableValue<>(
				new BrandSelectHandler(this));
	}

	public void loadBrands() {
		postShowLoading();
		ApiClient.getInstance()
				.createService(FinanceApi.class)
				.getActivityList(DeviceInfo.getDeviceId())
				.enqueue(new BrandListCallback(this));
	}

	public class BrandSelectedEvent {
		public BrandSelectedEvent() {
		}
	}
}
