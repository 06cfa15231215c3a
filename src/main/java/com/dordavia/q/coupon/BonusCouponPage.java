package com.dordavia.q.coupon;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Coupon;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page model of the coupon screen: loads pages of red packets or of rate-boost coupons into
 * coupons and tells the screen through LoadingEvent and CouponsLoadedEvent.
 */
public class BonusCouponPage extends EventPoster {
    /**
     * Sent as "ps" with every page request.
     */
    static final int PAGE_SIZE = 10;
    public List<Coupon> coupons = new ArrayList<>();
    /**
     * Page to request; page 1 replaces the list, later pages (load more) are appended.
     */
    public int pageNo = 1;
    /**
     * The server's total for the current list. Load more stops once coupons holds this many.
     */
    int totalCount;
    /**
     * Keeps load more from starting a second request while one is running.
     */
    boolean loading = false;
    /**
     * True while the red packet list is shown, false for the coupon list.
     */
    boolean bonusList = true;
    public ObservableValue loadMoreCommand = new ObservableValue<Object>(new CouponLoadMoreAction(this));

    /**
     * The red packet tab: its first page.
     */
    public void loadUsableCoupons() {
        // Back to page 1, so the first reply replaces the other tab's coupons.
        bonusList = true;
        pageNo = 1;
        loadPage();
    }

    /**
     * The coupon tab (rate boost, quota): its first page.
     */
    public void loadUsedCoupons() {
        // Back to page 1, so the first reply replaces the other tab's coupons.
        bonusList = false;
        pageNo = 1;
        loadPage();
    }

    void loadPage() {
        // Set before the request is sent; CouponPageCallback clears it on any reply.
        loading = true;
        // Shows the loading footer with no promise of more.
        RxBus.getInstance().post(new LoadingEvent(true, false));
        Map<String, String> params = new HashMap<>();
        params.put("pn", String.valueOf(pageNo));
        params.put("ps", String.valueOf(PAGE_SIZE));
        FinanceApi api = ApiClient.getInstance().createService(FinanceApi.class);
        if (bonusList) {
            // Both lists reply in the same BonusResult shape, so one callback serves both.
            api.getBonusList(params).enqueue(new CouponPageCallback(this));
        } else {
            api.getCouponList(params).enqueue(new CouponPageCallback(this));
        }
    }

    public class CouponsLoadedEvent {
    }

    public class LoadingEvent {
        private boolean loading;
        private boolean hasMore;

        public LoadingEvent(boolean loading, boolean hasMore) {
            this.loading = loading;
            this.hasMore = hasMore;
        }

        public boolean getLoading() {
            return loading;
        }

        public boolean getHasMore() {
            return hasMore;
        }
    }
}
