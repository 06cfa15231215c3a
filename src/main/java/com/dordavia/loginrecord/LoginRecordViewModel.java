/*
 * Holds the paged list of login records for a screen. loadMore marks loading and requests page
 * pageIndex of size PAGE_SIZE. LoginRecordCallback fills items and advances the page. The loader
 * wraps LoadMoreAction, which calls loadMore only while nothing is loading and (pageIndex - 1) *
 * PAGE_SIZE is below totalCount. With 25 records, page 4 gives 30 < 25, which is false, so loading
 * stops.
 */
package com.dordavia.loginrecord;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.recyclerbinding.ItemAdapter;
import com.dordavia.R;
import com.dordavia.base.ViewEventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.LoginRecord;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class LoginRecordViewModel extends ViewEventPoster {

    static final int PAGE_SIZE = 10;

    public ObservableValue loader;
    public ObservableArrayList<LoginRecord> items;
    public ItemAdapter binding;
    boolean loading = false;
    /**
     * One-based index of the next page to request.
     */
    int pageIndex = 1;
    int totalCount;
    private Context context;

    public LoginRecordViewModel(Context context) {
        this.context = context;
        items = new ObservableArrayList<>();
        binding = ItemAdapter.create(61, this, 32, R.layout.login_record);
        loader = new ObservableValue<>(new LoadMoreAction(this));
    }

    /**
     * Call this directly for the first page: before any reply totalCount is 0, so LoadMoreAction's
     * check 0 < 0 fails and it will not start loading.
     */
    public void loadMore() {
        loading = true;
        Map<String, Integer> params = new HashMap<>();
        params.put("pn", pageIndex);
        params.put("ps", PAGE_SIZE);
        postShowLoading();
        ApiClient.getInstance()
                .createAccountService(AccountApi.class)
                .getLoginLog(params)
                .enqueue(new LoginRecordCallback(this));
    }
}
