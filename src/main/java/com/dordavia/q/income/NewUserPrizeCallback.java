/*
 * Handles the new-user prize reply. prizeFinished is marked on every outcome. Only an HTTP success
 * with a body, errNo 0 and non-null data stores the text in prizeText and posts it as a
 * PrizeTextEvent. Errors are silent, and neither method calls the ApiCallback super method.
 */
package com.dordavia.q.income;

import com.dordavia.model.NewUserPrize;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class NewUserPrizeCallback extends ApiCallback<ApiResult<NewUserPrize>> {
    final IncomeOverviewViewModel owner;

    NewUserPrizeCallback(IncomeOverviewViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<ApiResult<NewUserPrize>> response, Retrofit retrofit) {
        // Set before any check, so the flag turns true even when the reply carries no usable
        // prize.
        owner.prizeFinished.set(true);
        if (response.isSuccess()) {
            ApiResult<NewUserPrize> result = response.body();
            if (result != null && result.getErrorNo() == 0) {
                NewUserPrize prize = result.getData();
                if (prize != null) {
                    owner.prizeText.set(prize.getText());
                    RxBus.getInstance().post(owner.new PrizeTextEvent(prize.getText()));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        owner.prizeFinished.set(true);
    }
}
