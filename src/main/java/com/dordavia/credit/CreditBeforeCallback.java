/*
 * Stores the CreditBeforeInfo that validateInput needs before a card can be bound. A nonzero error
 * number becomes a toast. On success with data, the info is saved on the view model and
 * CreditBeforeLoadedEvent is posted. An error-free reply with null data changes nothing and posts
 * no event.
 */
package com.dordavia.credit;

import com.dordavia.entity.CreditBeforeInfo;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class CreditBeforeCallback extends ApiCallback<ApiResult<CreditBeforeInfo>> {
    final BankCardBindViewModel owner;

    CreditBeforeCallback(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<ApiResult<CreditBeforeInfo>> response,
                           Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            ApiResult<CreditBeforeInfo> apiResult = response.body();
            if (apiResult != null) {
                if (apiResult.getErrorNo() != 0) {
                    owner.postToast(apiResult.getErrorMessage());
                } else if (apiResult.getData() != null) {
                    owner.creditBeforeInfo = apiResult.getData();
                    RxBus.getInstance().post(owner.new CreditBeforeLoadedEvent());
                }
            }
        }
    }
}
