/*
 * Sends finance API requests for the one saved card held in item. remind registers a repayment
 * reminder day and unbind removes the card; each enqueues a request whose RemindCallback or
 * UnbindCallback reports back through errorMessage, a toast or bus events. Both methods return
 * silently while item is null, so setItem must be called first.
 */
package com.dordavia.credit;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.MyCreditItem;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;

public class CreditItemController extends EventPoster {
    public MyCreditItem getItem() {
        return item;
    }

    public void setItem(MyCreditItem item) {
        this.item = item;
    }

    public MyCreditItem item;
    public String errorMessage;

    public class UnbindSuccessEvent {
    }
    public class RemindSuccessEvent {
    }
    /**
     * day is sent as remind_day exactly as given, with no range check here, and unlike unbind no
     * loading indicator is shown.
     */
    public void remind(int day) {
        if(item == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("bankcard_id", String.valueOf(item.getId()));
        params.put("remind_day", String.valueOf(day));

        final FinanceApi financeApi = ApiClient.getInstance().createService(FinanceApi.class);
        Call<JSONObject> resultsCall = financeApi.setRepaymentDay(params);
        resultsCall.enqueue(new RemindCallback(this));

    }
    public void unbind() {
        if(item == null) {
            return;
        }
        postShowLoading();
        final FinanceApi financeApi = ApiClient.getInstance().createService(FinanceApi.class);
        Call<JSONObject> resultsCall = financeApi.removeCreditCard(item.getId());
        resultsCall.enqueue(new UnbindCallback(this));
    }
}
