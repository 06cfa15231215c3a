/*
 * Applies one page of login records to the shared view model and clears its loading flag. A
 * non-empty page updates the total count, replaces the list when it is page 1 or appends to it
 * when it is a later page, and then advances pageIndex. Failures, missing bodies and empty pages
 * leave the list, count and page index unchanged.
 */
package com.dordavia.loginrecord;

import com.dordavia.entity.LoginRecordList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

class LoginRecordCallback extends ApiCallback<ApiResult<LoginRecordList>> {

    final LoginRecordViewModel viewModel;

    LoginRecordCallback(LoginRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<LoginRecordList>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // The loading flag is cleared on every response, so LoadMoreAction can request again.
        viewModel.loading = false;
        if (!response.isSuccess()) {
            return;
        }
        if(response.body() == null) {
            return;
        }
        LoginRecordList result = response.body().getData();
        // An empty page changes nothing, so pageIndex stays put and the same page is asked for
        // again next time.
        if (result != null && result.getList() != null && result.getList().size() != 0) {
            viewModel.totalCount = result.getCount();

            // Page 1 clears the list first so a reload does not duplicate records; later pages
            // append.
            if (viewModel.pageIndex > 1) {
                viewModel.items.addAll(result.getList());
            } else {
                viewModel.items.clear();
                viewModel.items.addAll(result.getList());
            }
            // Advancing only after data arrives keeps pageIndex pointing at the next page to
            // fetch.
            viewModel.pageIndex++;
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        viewModel.loading = false;
    }
}
