/*
 * Handles the reply to the demand-assets request. A nonzero error number becomes a toast. On
 * success with data, a negative available amount is clamped to zero, and the result is stored in
 * the owner's field and in preferences under "demandAssets". Then AssetsLoadedEvent is posted.
 */
package com.dordavia.credit;

import com.dordavia.entity.DemandAssert;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class AssetsCallback extends ApiCallback<ApiResult<DemandAssert>> {
    final DemandAssetsViewModel owner;

    AssetsCallback(DemandAssetsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<ApiResult<DemandAssert>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            // A body with null data is ignored, even if it carries a nonzero error number, because
            // this check wraps the error check.
            if (response.body() != null && response.body().getData() != null) {
                if (response.body().getErrorNo() != 0) {
                    owner.postToast(response.body().getErrorMessage());
                } else {
                    DemandAssert assets = response.body().getData();
                    // Example: an available amount of -12.5 becomes 0.0, and the cached copy saved
                    // below holds the clamped value too.
                    if (assets.getAvailableAmount() < 0.0) {
                        assets.setAvailableAmount(0.0);
                    }
                    owner.assets.set(assets);
                    AppPreferences.getInstance().setObject("demandAssets", assets);
                    RxBus.getInstance().post(owner.new AssetsLoadedEvent());
                }
            }
        }
    }
}
