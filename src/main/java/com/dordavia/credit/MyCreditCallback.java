/*
 * Applies the credit-card list reply. A nonzero error number is shown as a toast. Otherwise the
 * model is stored, and a non-empty help link is cached in the app under a fixed key. Then
 * creditItems is replaced with the model's list and CreditListLoadedEvent is posted.
 */
package com.dordavia.credit;

import android.text.TextUtils;

import com.dordavia.ZRBV5App;
import com.dordavia.entity.MyCreditModel;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class MyCreditCallback extends ApiCallback<ApiResult<MyCreditModel>> {
    final MyCreditViewModel owner;

    MyCreditCallback(MyCreditViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<ApiResult<MyCreditModel>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            ApiResult<MyCreditModel> apiResult = response.body();
            if (apiResult != null) {
                if (apiResult.getErrorNo() != 0) {
                    owner.postToast(apiResult.getErrorMessage());
                } else {
                    // creditModel is overwritten even when the data is null; in that case the list
                    // update and the event are skipped, and the old items remain.
                    owner.creditModel = apiResult.getData();
                    if (owner.creditModel != null) {
                        if (!TextUtils.isEmpty(owner.creditModel.getHelp())) {
                            ZRBV5App.getInstance().putCacheValue("ConfigUtils.KEY_CREDIT_HELP_URL", owner.creditModel.getHelp());
                        }

                        // Clearing first makes each reply replace the list rather than append to
                        // it; addAll needs getList to return a non-null list.
                        owner.creditItems.clear();
                        owner.creditItems.addAll(owner.creditModel.getList());

                        RxBus.getInstance().post(owner.new CreditListLoadedEvent());
                    }
                }
            }

        }
    }
}
