package com.dordavia.coupon;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableInt;

import com.recyclerbinding.ItemAdapter;
import com.dordavia.R;
import com.dordavia.base.ViewEventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Coupon;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.rx.RxBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Coupons usable for one product; a tapped row becomes the selected coupon and the picker closes.
 */
public class CouponListViewModel extends ViewEventPoster {
    /** Id of the chosen coupon, -1 for none. */
    public ObservableInt selectedCouponId = new ObservableInt(-1);
    public Coupon selectedCoupon;
    public ObservableArrayList<Coupon> items = new ObservableArrayList<>();
    public ObservableArrayMap<Integer, String> typeNames = new ObservableArrayMap<>();
    public ObservableValue<Object> statusValue = new ObservableValue<Object>(new CouponRowClickAction(this));
    public ItemAdapter adapter = ItemAdapter.create(17, this, 16, R.layout.coupon_item);

    public void loadCoupons(int pid) {
        postShowLoading();
        Map<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(pid));
        ApiClient.getInstance().createService(FinanceApi.class).listCoupons(map)
                .enqueue(new CouponListCallback(this));
    }

    /** Takes selectedCoupon from the list by the selected id. */
    public void updateCoupons() {
        // Cleared first, so an id missing from items leaves no coupon. With duplicate ids the last
        // match wins.
        selectedCoupon = null;
        for (Coupon coupon : items) {
            if (coupon.getId() == selectedCouponId.get()) {
                selectedCoupon = coupon;
            }
        }
    }

    final void selectCoupon(Coupon coupon) {
        // The id is set first, then updateCoupons runs, so listeners of CouponChangedEvent already
        // see the new selectedCoupon.
        selectedCouponId.set(coupon.getId());
        updateCoupons();
        RxBus.getInstance().post(new CouponChangedEvent());
    }

    /**
     * Inner class, so each event is created through a view model instance.
     */
    public class CouponChangedEvent {
    }
}
