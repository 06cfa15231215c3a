/*
 * Pages through a product list PAGE_SIZE items at a time. loadProducts requests the current page.
 * ProductPageCallback appends the result, records total, advances page and clears loading.
 * LoadMoreAction, held by loadMoreHelper, starts the next request only while idle and while loaded
 * pages cover fewer than total items.
 */
package com.dordavia.product.home;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.ProductResult;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListViewModel extends EventPoster {
    static final int PAGE_SIZE = 10;
    /**
     * total comes from the count of the last non-empty page; it starts at 0, so LoadMoreAction
     * does nothing until a first page arrives, since 0 * 10 < 0 is false.
     */
    int total;
    boolean loading = false;
    int page = 1;

    public List<ProductResult> products = new ArrayList<>();
    public ObservableValue loadMoreHelper = new ObservableValue<>(new LoadMoreAction(this));

    public void loadProducts() {
        // loading is set before the request, so LoadMoreAction cannot start a second one while
        // this one is pending.
        loading = true;
        RxBus.getInstance().post(new LoadingEvent(true));
        Map<String, Integer> map = new HashMap<>();
        // pn carries the current page counter, which starts at 1.
        map.put("pn", page);
        map.put("ps", PAGE_SIZE);
        ApiClient.getInstance().createService(FinanceApi.class)
                .getKuaitouList(map).enqueue(new ProductPageCallback(this));
    }

    public class LoadingEvent {
        private boolean loading;
        private boolean hasMore;

        public LoadingEvent(boolean loading) {
            this.loading = loading;
        }

        public LoadingEvent(boolean loading, boolean hasMore) {
            this.loading = loading;
            this.hasMore = hasMore;
        }

        public boolean getLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean getHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }
    }

    public class ProductsUpdatedEvent {

    }
}
