/*
 * Loads one product detail for a view bound to detail, showing the loading indicator first and
 * letting DetailCallback fill the field.
 */
package com.dordavia.product.home;

import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.DetailInfo;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

public class DetailViewModel extends EventPoster {
    public ObservableField<DetailInfo> detail = new ObservableField<>();

    public void loadDetail() {
        postShowLoading();
        // The id is the constant 21 rather than a field, so every instance requests the same
        // detail.
        ApiClient.getInstance().createService(FinanceApi.class)
                .getProductDetail(21).enqueue(new DetailCallback(this));
    }

    public class DetailUpdatedEvent {

    }
}
