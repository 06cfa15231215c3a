package com.dordavia.coupon;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.PurchaseInfo;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Purchase success screen: what was bought and how it was paid, and whether unused rate coupons
 * are waiting.
 */
public class CouponStatusViewModel extends EventPoster {
    /** Amount bought. */
    public ObservableDouble totalAmount = new ObservableDouble();
    /** Product id. */
    public ObservableInt couponCount = new ObservableInt();
    /**
     * Null until set; nothing in this class fills it.
     */
    public ObservableField<PurchaseInfo> purchaseInfo = new ObservableField<>();
    /** Expiry choice of a term product. */
    public ObservableInt remainCount = new ObservableInt();
    /** Paid from the balance. */
    public ObservableDouble minAmount = new ObservableDouble();
    /** Paid by the bank card. */
    public ObservableDouble discountAmount = new ObservableDouble();
    /** Paid by the red packet. */
    public ObservableDouble couponValue = new ObservableDouble();
    public ObservableField<String> tipText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    /** Unused rate coupons exist. */
    public ObservableBoolean canUseCoupon = new ObservableBoolean();

    /**
     * No loading is shown for this call. Only status 0 coupons are asked for, and the answer sets
     * only canUseCoupon; the amounts and texts are left untouched.
     */
    public void loadCouponStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("status", "0");
        ApiClient.getInstance().createService(FinanceApi.class).getCouponList(map)
                .enqueue(new CouponStatusCallback(this));
    }
}
