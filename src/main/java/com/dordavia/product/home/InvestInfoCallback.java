/*
 * Updates HomeViewModel.investInfo from the invest count response and caches it under investInfo;
 * when the call fails it falls back to that cache.
 */
package com.dordavia.product.home;

import com.dordavia.entity.InvestInfo;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class InvestInfoCallback extends ApiCallback<ApiResult<InvestInfo>> {
    final HomeViewModel viewModel;

    InvestInfoCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<InvestInfo>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess() && response.body() != null) {
            // Any successful body replaces investInfo and the cache, even when getData is null,
            // and the event is posted either way.
            viewModel.investInfo = response.body().getData();
            AppPreferences.getInstance().setObject("investInfo", viewModel.investInfo);
            RxBus.getInstance().post(viewModel.new InvestInfoEvent());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // On failure the cached copy is reloaded and announced only if present, so with no cache
        // nothing is posted.
        viewModel.investInfo = (InvestInfo) AppPreferences.getInstance().getObject("investInfo");
        if (viewModel.investInfo != null) {
            RxBus.getInstance().post(viewModel.new InvestInfoEvent());
        }
    }
}
