/*
 * Loads one withdraw order's detail by id and exposes it as an observable record.
 * CashSubscriptionCallback applies the response, writing into records and, on an error, text.
 */
package com.dordavia.q.withdraw;

import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.CashSubscriptionRecordItem;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

public class CashSubscriptionViewModel extends EventPoster {
	public ObservableField<CashSubscriptionRecordItem> records = new ObservableField<>();

	public void loadRecord(int withdraw_order_id) {
		// An id of -1 skips both postShowLoading and the request.
		if (withdraw_order_id != -1) {
			postShowLoading();
			ApiClient.getInstance()
					.createService(FinanceApi.class)
					.getWithdrawOrderDetail(withdraw_order_id)
					.enqueue(new CashSubscriptionCallback(this));
		}
	}
}
