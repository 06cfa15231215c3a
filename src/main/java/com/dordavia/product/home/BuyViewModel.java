/*
 * Holds the state of the buy screen for one product: ids, the loaded detail, buy items and flags
 * exposed through Android data binding observables. loadDetail and loadBuyItems each enqueue a
 * request, and the callback for that request fills these fields and posts an update event on
 * RxBus.
 */
package com.dordavia.product.home;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.BuyItem;
import com.dordavia.entity.DetailInfo;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class BuyViewModel extends EventPoster {
    public List<BuyItem> buyItems = new ArrayList<>();
    public ObservableInt productId = new ObservableInt();
    public ObservableInt detailId = new ObservableInt();
    public ObservableField<DetailInfo> detail = new ObservableField<>();
    public ObservableBoolean bought = new ObservableBoolean();
    public ObservableBoolean canBuy = new ObservableBoolean();
    public ObservableField<String> message = new ObservableField<>();

    public BuyViewModel(int productId, int detailId) {
        this.productId.set(productId);
        this.detailId.set(detailId);
        // bought is true only when AppPreferences returns an alarm time other than -1 for this
        // product id.
        long time = AppPreferences.getInstance().getAlarmTimeById(productId);
        if (time != -1) {
            this.bought.set(true);
        } else {
            this.bought.set(false);
        }
        // canBuy stays false until BuyDetailCallback sees a usable amount of at least one.
        this.canBuy.set(false);
    }

    public void loadDetail() {
        // Only loadDetail asks for the loading indicator; loadBuyItems requests without it.
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class)
                .getProductDetail(productId.get()).enqueue(new BuyDetailCallback(this));
    }

    public void loadBuyItems() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getBuyList(productId.get()).enqueue(new BuyItemsCallback(this));
    }

    public class DetailUpdatedEvent {

    }

    public class BuyItemsUpdatedEvent {

    }
}
