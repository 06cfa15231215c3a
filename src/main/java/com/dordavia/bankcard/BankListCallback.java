/*
 * Replaces the bind model's bank list with the server's list and posts BankListLoadedEvent.
 */
package com.dordavia.bankcard;

import com.dordavia.entity.BankList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class BankListCallback extends ApiCallback<ApiResult<BankList>> {

    final BankCardBindModel owner;

    BankListCallback(BankCardBindModel model) {
        owner = model;
    }

    @Override
    public void onResponse(Response<ApiResult<BankList>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (!response.isSuccess()) {
            return;
        }

        ApiResult<BankList> result = response.body();
        // If any layer is missing, the method returns early, leaving the previous banks list
        // untouched and posting no event.
        if (result == null || result.getData() == null || result.getData().getBankList() == null) {
            return;
        }

        // Clearing first keeps repeated loads from duplicating banks, and it mutates the same list
        // instance the model exposes.
        owner.banks.clear();
        owner.banks.addAll(result.getData().getBankList());
        RxBus.getInstance().post(owner.new BankListLoadedEvent());
    }
}
