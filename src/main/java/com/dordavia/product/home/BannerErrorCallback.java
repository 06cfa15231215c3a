/*
 * Error branch of the banner request started in HomeViewModel.loadBanners: any ApiException
 * becomes a HomeViewModel.ErrorEvent on RxBus, and the banner list is left untouched.
 */
package com.dordavia.product.home;

import com.dordavia.net.ApiException;
import com.dordavia.net.subscriber.ErrorHandler;
import com.dordavia.rx.RxBus;

class BannerErrorCallback implements ErrorHandler {
    final HomeViewModel viewModel;

    BannerErrorCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleError(ApiException e) {
        RxBus.getInstance().post(viewModel.new ErrorEvent());
    }
}
