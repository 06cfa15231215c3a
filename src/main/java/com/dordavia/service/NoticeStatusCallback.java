/*
 * Handles the unread-flag response. A successful body with non-null data is stored in preferences
 * under "messageStatus", then a local broadcast with the fixed message-id action is sent. Failures
 * are ignored.
 */
package com.dordavia.service;

import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.custom.AppUtils;
import com.dordavia.entity.MessageStatus;
import com.dordavia.prefs.AppPreferences;

import retrofit.Response;
import retrofit.Retrofit;

class NoticeStatusCallback extends ApiCallback<ApiResult<MessageStatus>> {
	final NoticeChecker checker;
    
	NoticeStatusCallback(NoticeChecker checker) {
		this.checker = checker;
	}

	@Override
	public void onResponse(Response<ApiResult<MessageStatus>> response, Retrofit retrofit) {
		// The parent ApiCallback handling runs before anything is stored.
		super.onResponse(response, retrofit);
		if(response.isSuccess()&&response.body()!=null){
			ApiResult<MessageStatus> results = response.body();
            if (results!=null&& results.getData() != null) {
                MessageStatus messageStatus = results.getData();
                AppPreferences.getInstance().setObject("messageStatus",messageStatus);
                AppUtils.sendLocalBroadcast("com.zhenrongbao.getmessageids");
            }
		}
	}

	@Override
	public void onFailure(Throwable t) {
	}

}
