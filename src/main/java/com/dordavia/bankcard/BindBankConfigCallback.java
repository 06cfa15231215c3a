/*
 * Stores the bind-bank configuration from a successful response on BindBankConfigModel and posts
 * BindBankConfigLoadedEvent.
 */
package com.dordavia.bankcard;

import com.dordavia.entity.BindBankConfig;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class BindBankConfigCallback extends ApiCallback<ApiResult<BindBankConfig>> {

    final BindBankConfigModel owner;

    BindBankConfigCallback(BindBankConfigModel model) {
        owner = model;
    }

    @Override
    public void onResponse(Response<ApiResult<BindBankConfig>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (!response.isSuccess()) {
            return;
        }

        ApiResult<BindBankConfig> result = response.body();
        if (result == null) {
            return;
        }

        // Only the result itself is null-checked, so whatever getData returns is stored and the
        // event is still posted.
        owner.bindBankConfig = result.getData();
        RxBus.getInstance().post(owner.new BindBankConfigLoadedEvent());
    }
}
