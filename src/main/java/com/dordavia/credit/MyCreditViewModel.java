/*
 * Loads the user's credit-card list and card-binding status through two independent requests.
 * MyCreditCallback fills creditModel and creditItems, and BindStatusCallback fills isBindCard.
 * Each posts its own inner event on RxBus when done.
 */
package com.dordavia.credit;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.MyCreditItem;
import com.dordavia.entity.MyCreditModel;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

import java.util.ArrayList;
import java.util.List;

public class MyCreditViewModel extends EventPoster {
    public MyCreditModel creditModel;
    public List<MyCreditItem> creditItems;
    public int isBindCard;

    public MyCreditViewModel() {
        creditItems = new ArrayList<>();
    }

    public class CreditListLoadedEvent {
    }

    public class BindStatusLoadedEvent {
    }

    /**
     * Unlike loadBindStatus, this posts no show-loading event before the request.
     */
    public void loadMyCredit() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getUserCreditCardList("4.0.0")
                .enqueue(new MyCreditCallback(this));
    }

    public void loadBindStatus() {
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class)
                .getRechargeInfo("4.0.0")
                .enqueue(new BindStatusCallback(this));
    }
}
