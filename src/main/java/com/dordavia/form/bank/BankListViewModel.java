/*
 * Loads the banks for the selection screen and exposes them as an observable list with an item
 * adapter. loadBankList shows loading and sends the stored user token, and BankListCallback fills
 * bankList. A tapped bank reaches BankSelectAction through selectCommand, which stores it in
 * selectedBank and posts BankSelectedEvent.
 */
package com.dordavia.form.bank;

import android.databinding.ObservableArrayList;

import com.recyclerbinding.ItemAdapter;
import com.dordavia.R;
import com.dordavia.base.ViewEventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Bank;
import com.dordavia.entity.BankList;
import com.dordavia.net.ApiClient;
import com.dordavia.net.ApiResult;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;

import retrofit.Call;

public class BankListViewModel extends ViewEventPoster {

    public ObservableArrayList<Bank> bankList;
    public ItemAdapter adapter;
    public ObservableValue<Object> selectCommand;

    public BankListViewModel() {
        bankList = new ObservableArrayList<>();
        adapter = ItemAdapter.create(9, this, 7, R.layout.v5_bank_item);
        selectCommand = new ObservableValue<>(new BankSelectAction(this));
    }

    public class BankListMessageEvent {
        public String message;

        public BankListMessageEvent(String message) {
            this.message = message;
        }
    }

    public class BankSelectedEvent {
    }

    public Bank selectedBank;

    /**
     * On success the callback clears bankList before adding, so calling this again replaces the
     * list rather than appending to it.
     */
    public void loadBankList() {
        postShowLoading();
        FinanceApi api = ApiClient.getInstance().createService(FinanceApi.class);
        Call<ApiResult<BankList>> request = api.verifyBankList(AppPreferences.getInstance().getUToken(), "get_list");
        request.enqueue(new BankListCallback(this));
    }
}
