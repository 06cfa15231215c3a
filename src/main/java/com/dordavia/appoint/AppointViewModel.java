/*
 * Backs the appointment screen: it holds the order id, detail texts and paged trade list as
 * observable state, and starts three requests whose callbacks write back into that state. Each
 * request first posts a loading signal. Results reach the screen through the bound fields and
 * through ListRefreshEvent and AppointSuccessEvent on the bus. orderId selects the order for all
 * three calls.
 */
package com.dordavia.appoint;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.dordavia.R;
import com.dordavia.base.ViewEventPoster;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

import java.util.HashMap;
import java.util.Map;

public class AppointViewModel extends ViewEventPoster {
    /**
     * Sent as ps, the page size for each list request.
     */
    static final int PAGE_SIZE = 100;

    /**
     * Total from the last non-empty list reply, written by OrderListCallback.
     */
    int count;
    /**
     * Sent as pn; a value above 1 makes OrderListCallback append rather than replace items.
     */
    int pageNum = 1;
    public int amount;
    public int day;
    public ObservableInt orderId = new ObservableInt();
    public ObservableField<String> productName = new ObservableField<>();
    public ObservableField<String> amountText = new ObservableField<>();
    public ObservableField<String> nextBuyDateText = new ObservableField<>();
    public ObservableField<String> dayText = new ObservableField<>();
    public ObservableField<String> protocolUrl = new ObservableField<>();


    public ObservableBoolean hasResult = new ObservableBoolean();

    public ObservableField<String> resultText = new ObservableField<>();

    public Context context;
    public ObservableArrayList<com.dordavia.entity.OrderItem> items;
    public com.recyclerbinding.ItemAdapter itemBinding;

    public AppointViewModel(Context context) {
        this.context = context;
        items = new ObservableArrayList<>();
        // item binding for the appoint list rows
        itemBinding = com.recyclerbinding.ItemAdapter.create(3, this, 49, R.layout.appoint_list);

        // Empty strings, not null, so the bound texts start empty until the detail reply arrives.
        productName.set("");
        amountText.set("");
        nextBuyDateText.set("");
        dayText.set("");
        hasResult.set(false);
    }


    public void loadAppointDetail() {
        // With no positive order id, nothing is requested and no loading signal is posted.
        if (orderId.get() > 0) {
            postShowLoading();
            ApiClient.getInstance().createService(FinanceApi.class).getOrderBuyDetail(orderId.get()).enqueue(new AppointDetailCallback(this));
        }
    }

    public void loadOrderList() {
        Map<String, Integer> query = new HashMap<>();
        query.put("pn", pageNum);
        query.put("ps", PAGE_SIZE);
        // order_id is sent even when it is 0 or negative, unlike in loadAppointDetail.
        query.put("order_id", this.orderId.get());
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).getOrderBuyTradeList(query).enqueue(new OrderListCallback(this));
    }

    public void cancelAppoint() {
        postShowLoading();
        // AppointCallback posts AppointSuccessEvent only when the server confirms the cancel.
        ApiClient.getInstance().createService(FinanceApi.class).cancelOrderBuy(orderId.get()).enqueue(new AppointCallback(this));
    }

    /**
     * Posted after list items are replaced or appended.
     */
    public class ListRefreshEvent {

    }

    public class AppointSuccessEvent {
    }

}
