/*
 * Receives one page of the product list: it replaces or extends ProductListViewModel.products,
 * advances page, and posts a LoadingEvent and ProductsUpdatedEvent on RxBus.
 */
package com.dordavia.product.home;

import com.dordavia.entity.KuaiList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class ProductPageCallback extends ApiCallback<ApiResult<KuaiList>> {
    final ProductListViewModel viewModel;

    ProductPageCallback(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<KuaiList>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            viewModel.loading = false;
            if (response.body() != null) {

                KuaiList kuaiList = response.body().getData();
                // An empty or missing page leaves products, page and total unchanged and posts no
                // event.
                if (kuaiList != null && kuaiList.getList() != null && kuaiList.getList().size() != 0) {
                    viewModel.total = kuaiList.getCount();
                    // Page 1 replaces the list; later pages append to it.
                    if (viewModel.page > 1) {
                        viewModel.products.addAll(kuaiList.getList());
                    } else {
                        viewModel.products.clear();
                        viewModel.products.addAll(kuaiList.getList());
                    }
                    viewModel.page++;
                    // After the increment, page - 1 pages are loaded: with total 25, page 2 gives
                    // 10 < 25 and posts (false, false), and page 4 gives 30 >= 25 and posts
                    // (false, true).
                    if ((viewModel.page - 1) * viewModel.PAGE_SIZE >= viewModel.total) {
                        RxBus.getInstance().post(viewModel.new LoadingEvent(false, true));
                    } else {
                        RxBus.getInstance().post(viewModel.new LoadingEvent(false, false));
                    }
                    RxBus.getInstance().post(viewModel.new ProductsUpdatedEvent());
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        // A failure clears loading and posts a LoadingEvent with only loading false; page is
        // unchanged, so the same page is requested next.
        viewModel.loading = false;
        RxBus.getInstance().post(viewModel.new LoadingEvent(false));
    }
}
