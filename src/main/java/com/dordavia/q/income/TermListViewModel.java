/*
 * Loads the user's term assets one page at a time. Each page is merged into a single MyTermInfos,
 * which is saved to preferences under "termList", and the list can be restored from that saved
 * copy. Tapping an item opens a detail screen and passes the item and its position. The
 * constructor registers a local broadcast receiver so a compound-status change can be written back
 * by position. onDestroy must be called to unregister it. Load results are announced through the
 * RxBus event classes at the end.
 */
package com.dordavia.q.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ObservableBoolean;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.dordavia.ZRBTermAssetDetailActivity;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.base.EventPoster;
import com.dordavia.model.MyTermInfos;
import com.dordavia.model.MyTermList;
import com.dordavia.model.TermItem;
import com.dordavia.net.ApiClient;
import com.dordavia.net.ApiResult;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.ResultEvent;
import com.dordavia.rx.RxBus;

import java.util.List;

import retrofit.Call;

public class TermListViewModel extends EventPoster implements com.adapter.DelegateAdapter.OnItemClickListener {
    Context context;
    GenericListAdapter listAdapter;
    MyTermInfos termInfos = new MyTermInfos();
    /**
     * Sent as the page number with each request. restoreFromCache posts TermFirstLoadEvent only
     * while it is 1.
     */
    int pageIndex = 1;
    private BroadcastReceiver changeReceiver = new TermItemChangeReceiver(this);
    private LocalBroadcastManager broadcastManager;
    /**
     * The receiver listens for this action. A sender must put the position and the compound status
     * under the two extra keys below.
     */
    public static final String ACTION_TERM_ITEM_CHANGE = "IncomeViewModel.ACTION_TERM_ITEM_CHANGE";
    public static final String EXTRA_KEY_ITEM_POS = "IncomeViewModel.EXTRA_KEY_ITEM_POS";
    public static final String EXTRA_KEY_ITEM_COMPOUND_STATUS = "IncomeViewModel.EXTRA_KEY_ITEM_COMPOUND_STATUS";
    /**
     * The number of items asked for per request.
     */
    private final int pageSize = 8;
    /**
     * Set only by restoreFromCache, from the size of the cached list.
     */
    public ObservableBoolean hasItems = new ObservableBoolean(false);

    public MyTermInfos getTermInfos() {
        return termInfos;
    }

    public TermListViewModel(Context context) {
        this.context = context;
        broadcastManager = LocalBroadcastManager.getInstance(context);
        // Registered for the whole life of this object. Without onDestroy the receiver stays with
        // the LocalBroadcastManager.
        broadcastManager.registerReceiver(changeReceiver, new IntentFilter(ACTION_TERM_ITEM_CHANGE));
    }

    public void onDestroy() {
        broadcastManager.unregisterReceiver(changeReceiver);
    }

    public void loadTermList(boolean forRefresh) {
        // The loading indicator is shown only for a non-refresh load. forRefresh is passed on to
        // TermListCallback.
        if (!forRefresh)
            postShowLoading();
        Call<ApiResult<MyTermInfos>> call = ApiClient.getInstance()
                .createService(FinanceApi.class)
                .getUserTermInfo(AppPreferences.getInstance().getUToken(), pageIndex, pageSize);
        call.enqueue(new TermListCallback(this, forRefresh));
    }

    /**
     * Totals are overwritten when they differ. The count changes only when the new one is positive
     * and differs, so a missing list_info or a count of 0 keeps the old count. New items are
     * appended to the existing list, never replacing it: 8 held plus a page of 8 gives 16. The
     * whole merged object is then saved, and termInfos.getList_info() is assumed to be non-null.
     */
    void mergeTermInfos(MyTermInfos info) {
        double amount = info.getAmount();
        double profitExp = info.getProfit_exp();
        double profitAmount = info.getProfit_amount();
        MyTermList listInfo = info.getList_info();
        int count = listInfo != null ? listInfo.getCount() : 0;
        List<TermItem> item = listInfo != null ? listInfo.getList() : null;
        if (amount != termInfos.getAmount())
            termInfos.setAmount(amount);
        if (profitExp != termInfos.getProfit_exp())
            termInfos.setProfit_exp(profitExp);
        if (profitAmount != termInfos.getProfit_amount())
            termInfos.setProfit_amount(profitAmount);
        if (count > 0 && count != termInfos.getList_info().getCount())
            termInfos.getList_info().setCount(count);
        if (item != null && item.size() > 0)
            termInfos.getList_info().getList().addAll(item);
        //存储list
        AppPreferences.getInstance().setObject("termList", termInfos);
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // Returns when the list is missing or the position is past its end. For example, 8 items
        // and position 8 returns.
        if (termInfos.getList_info() == null || termInfos.getList_info().getList() == null ||
                termInfos.getList_info().getList().size() <= position)
            return;
        // Any exception while building or starting the detail screen is caught and dropped, so
        // such a click does nothing.
        try {
            TermItem item = termInfos.getList_info().getList().get(position);
            Intent intent = new Intent();
            intent.setClass(context, ZRBTermAssetDetailActivity.class);
            intent.putExtra("term", item);
            // The position is sent under the same key that TermItemChangeReceiver reads.
            intent.putExtra(EXTRA_KEY_ITEM_POS, position);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    public void setListAdapter(GenericListAdapter adapter) {
        this.listAdapter = adapter;
    }

    /**
     * The cached object is fetched twice and assumed to have a non-null list. listAdapter must be
     * set before this runs. The totals are copied into termInfos, but the cached list goes only to
     * the adapter. TermFirstLoadEvent is posted before the adapter is filled, and
     * TermListLoadedEvent after it.
     */
    public void restoreFromCache() {
        if (AppPreferences.getInstance().getObject("termList") != null) {
            MyTermInfos cache = (MyTermInfos) AppPreferences.getInstance().getObject("termList");
            termInfos.setAmount(cache.getAmount());
            termInfos.setProfit_exp(cache.getProfit_exp());
            termInfos.setProfit_amount(cache.getProfit_amount());
            hasItems.set((cache.getList_info().getList().size() > 0));
            if (pageIndex == 1)
                RxBus.getInstance().post(new TermFirstLoadEvent());
            listAdapter.setItems(cache.getList_info().getList());
            RxBus.getInstance().post(new TermListLoadedEvent());
        }
    }

    /**
     * The only one of these event classes that does not extend ResultEvent.
     */
    public class TermListLoadedEvent {
    }

    public class TermRefreshEvent extends ResultEvent {
    }

    public class TermUpdateEvent extends ResultEvent {
    }

    public class TermFirstLoadEvent extends ResultEvent {
    }

    /**
     * Starts at -1, and the constructor always overwrites it with the given position.
     */
    public class TermPositionEvent extends ResultEvent {
        public int position = -1;

        public TermPositionEvent(int pos) {
            position = pos;
        }
    }
}
