/*
 * Handles the QQ info response. On a successful response with a body, it stores the data on
 * QqInfoViewModel and then posts QqInfoEvent with the error number. The data is stored first
 * whatever the error number is, so subscribers can read qqInfo when the event arrives.
 */
package com.dordavia.support;

import com.dordavia.entity.QqInfo;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class QqInfoCallback extends ApiCallback<ApiResult<QqInfo>> {
    final QqInfoViewModel viewModel;

    QqInfoCallback(QqInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<QqInfo>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            ApiResult<QqInfo> apiResult = response.body();
            if (apiResult != null) {
                this.viewModel.qqInfo = apiResult.getData();
                RxBus.getInstance().post(viewModel.new QqInfoEvent(apiResult.getErrorNo()));
            }
        }
    }
}
