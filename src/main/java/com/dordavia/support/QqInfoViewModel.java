/*
 * Fetches QQ contact info with a fixed version string after calling postShowLoading.
 * QqInfoCallback fills qqInfo and posts QqInfoEvent carrying the error number.
 */
package com.dordavia.support;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.QqInfo;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.rx.ResultEvent;

public class QqInfoViewModel extends EventPoster {
	public QqInfo qqInfo;

	public void loadQqInfo() {
		postShowLoading();
		ApiClient.getInstance()
				.createService(FinanceApi.class).getQqOnline("4.0.0")
				.enqueue(new QqInfoCallback(this));
	}

	public class QqInfoEvent extends ResultEvent {
		QqInfoEvent(int errNo) {
			this.errNo = errNo;
		}
	}
}
