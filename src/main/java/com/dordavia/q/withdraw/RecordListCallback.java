package com.dordavia.q.withdraw;

import com.dordavia.entity.CashSubscriptionList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Puts a page of bookings into the list and passes on the server's time; a page that does not
 * come is asked for again by the next load.
 */
class RecordListCallback extends ApiCallback<ApiResult<CashSubscriptionList>> {
    final WithdrawViewModel viewModel;

    RecordListCallback(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<CashSubscriptionList>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        viewModel.loading = false;
        ApiResult<CashSubscriptionList> result = response.body();
        if (result != null && result.getErrorNo() == 0 && result.getData() != null) {
            CashSubscriptionList data = result.getData();
            viewModel.setRecords(data.getList(), data.getTotalCount());
            viewModel.post(viewModel.new ListUpdatedEvent());
            // the server's time is in seconds
            viewModel.post(viewModel.new CurrentTimeEvent(data.getCur_time() * 1000));
        } else {
            // the page did not come, so the next load asks for it again
            viewModel.page--;
        }
        viewModel.post(viewModel.new ListLoadingEvent(false, viewModel.hasMore));
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        viewModel.loading = false;
        viewModel.page--;
        viewModel.post(viewModel.new ListLoadingEvent(false, viewModel.hasMore));
    }
}
