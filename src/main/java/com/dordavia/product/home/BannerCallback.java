/*
 * Filters the banner list from a successful request by the user's login state, then replaces
 * HomeViewModel.banners and announces the change on RxBus with BannersUpdatedEvent.
 */
package com.dordavia.product.home;

import com.dordavia.ZRBV5App;
import com.dordavia.entity.Banner;
import com.dordavia.entity.BannerList;
import com.dordavia.net.subscriber.SuccessCallback;
import com.dordavia.rx.RxBus;

import java.util.List;

class BannerCallback implements SuccessCallback<BannerList> {
    final HomeViewModel viewModel;

    BannerCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BannerList response) {
        List<Banner> list = response.getBannerList();

        boolean isLogin = ZRBV5App.getInstance().isLoggedIn();
        // A null or empty list leaves the previous banners in place and posts nothing, so the view
        // keeps what it already showed.
        if (list != null && list.size() > 0) {
            viewModel.banners.clear();
            // needLogin: 0 = logged out only, 1 = logged in only, 2 = always
            for (int index = 0; index < list.size(); index++) {
                if (list.get(index) != null) {
                    // Values other than 0, 1 or 2 match neither branch and are dropped; e.g.
                    // logged in with needLogin values [0, 1, 2] keeps only the second and third
                    // banner.
                    if (isLogin && (list.get(index).getNeedLogin() == 1 ||
                            list.get(index).getNeedLogin() == 2)) {
                        viewModel.banners.add(list.get(index));
                    }
                    if (!isLogin && (list.get(index).getNeedLogin() == 0 ||
                            list.get(index).getNeedLogin() == 2)) {
                        viewModel.banners.add(list.get(index));
                    }
                }
            }
            RxBus.getInstance().post(viewModel.new BannersUpdatedEvent());
        }
    }
}
