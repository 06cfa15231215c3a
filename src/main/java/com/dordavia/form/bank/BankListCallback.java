/*
 * Handles the bank list reply. When the body carries a list, it replaces the contents of
 * owner.bankList; otherwise it takes the body's error message. Loading is hidden either way, and a
 * BankListMessageEvent is posted only when there is a message.
 */
package com.dordavia.form.bank;

import android.text.TextUtils;

import com.dordavia.entity.BankList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class BankListCallback extends ApiCallback<ApiResult<BankList>> {
    final BankListViewModel owner;


    BankListCallback(BankListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<ApiResult<BankList>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        String errorMessage = null;
        // An HTTP failure sets a generic message, which a body that has no list but has an error
        // message still replaces.
        if (!response.isSuccess()) {
            errorMessage = "网络请求错误";
        }
        ApiResult<BankList> root = response.body();
        if (root != null && root.getData() != null && root.getData().getBankList() != null) {
            owner.bankList.clear();
            owner.bankList.addAll(root.getData().getBankList());
        } else if (root != null) {
            errorMessage = root.getErrorMessage();
        }
        owner.postHideLoading();
        // TextUtils.isEmpty treats null and "" alike, so a reply with neither a list nor a message
        // posts nothing.
        if (!TextUtils.isEmpty(errorMessage)) {
            RxBus.getInstance().post(owner.new BankListMessageEvent(errorMessage));
        }
    }
}
