/*
 * Holds paged repayment history. loadNextPage requests page pageNumber with PAGE_SIZE items, and
 * RepayRecordCallback merges the reply into allItems and rebuilds records grouped by month.
 * LoadMoreAction allows further pages only while loading is false and totalCount is not yet
 * reached. Progress reaches listeners over RxBus.
 */
package com.dordavia.credit;

import android.databinding.ObservableBoolean;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.RepayItemInfo;
import com.dordavia.entity.RepayRecordItem;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 信用卡还款记录 VM
 */
public class RepayRecordViewModel extends EventPoster {
    /**
     * Starts true; the callback sets it false only when an empty page arrives while records is
     * empty.
     */
    public ObservableBoolean hasRecords = new ObservableBoolean();

    final static int PAGE_SIZE = 20;
    public List<RepayRecordItem> records;
    public ObservableValue loadMoreCommand;
    /**
     * Counts from 1; the callback treats 1 as a fresh list and increments it after each non-empty
     * page.
     */
    int pageNumber = 1;
    /**
     * Stays 0 until a non-empty page arrives, so LoadMoreAction never fires before that, and the
     * first page must come from a direct loadNextPage call.
     */
    int totalCount;
    boolean loading = false;
    List<RepayItemInfo> allItems;

    public RepayRecordViewModel() {
        allItems = new ArrayList<>();
        records = new ArrayList<>();
        hasRecords.set(true);
        loadMoreCommand = new ObservableValue<Object>(new LoadMoreAction(this));
    }

    public class RecordsUpdatedEvent {
    }

    public class RefreshStateEvent {
        private boolean loading;
        private boolean hasMore;

        public RefreshStateEvent(boolean loading) {
            this.loading = loading;
        }

        public RefreshStateEvent(boolean loading, boolean hasMore) {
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

    /**
     * Sets loading before the request so LoadMoreAction ignores further triggers until the
     * callback clears it.
     */
    public void loadNextPage() {
        loading = true;
        RxBus.getInstance().post(new RefreshStateEvent(true));

        Map<String, String> params = new HashMap<>();
        params.put("pn", String.valueOf(pageNumber));
        params.put("ps", String.valueOf(PAGE_SIZE));
        ApiClient.getInstance().createService(FinanceApi.class)
                .getRepaymentRecord(params)
                .enqueue(new RepayRecordCallback(this));
    }

    /**
     * 判断两个秒级时间戳在 GMT+8 下是否同一年
     */
    final boolean isSameYear(int timeA, int timeB) {
        Calendar calendarA = Calendar.getInstance();
        calendarA.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Multiplying by 1000L widens to long first, so int second timestamps do not overflow.
        calendarA.setTimeInMillis(timeA * 1000L);

        Calendar calendarB = Calendar.getInstance();
        calendarB.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendarB.setTimeInMillis(timeB * 1000L);

        return calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
    }
}
