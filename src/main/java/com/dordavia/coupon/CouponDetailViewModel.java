package com.dordavia.coupon;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Texts of the purchase/recharge result screen; loading holds whether it succeeded.
 */
public class CouponDetailViewModel {
    /**
     * Every field starts empty: loading is false and the three texts are null until set.
     */
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> message = new ObservableField<>();
}
